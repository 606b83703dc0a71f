/*
 * Drives AppConfig.init through varied layouts, flags and preferences. The tests expect invalid
 * menu items to be dropped, an emptied or disabled bottom menu to fall back to one mainUrl item,
 * and cacheTimeMillis to stay -1 unless caching is set up. getIpList is expected to cache its rows
 * but retry after a failure.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.kpshsa.kbsdfjn.R;
import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpEntity;
import com.obdara.app.replace.ReplaceConfig;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** init and getIpList on the AppConfig that the started MainApplication loaded. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The singleton that onCreate filled from config.xml; each test mutates it, and tearDown
	 * clears it.
	 */
	private final AppConfig config = AppConfig.getInstance(app);

	@After
	public void tearDown() {
		MainApplication.ipDao.close();
		AppConfig.setInstance(null);
	}

	private void initWithLayout(String json) {
		// Swaps in a freshly parsed layout, so the following init works on this JSON instead of
		// layout.json.
		config.layoutConfig = new Gson().fromJson(json, LayoutConfig.class);
		config.init(app);
	}

	private List<LayoutItem> bottomItems() {
		return config.layoutConfig.getBottomMenu().getItems();
	}

	@Test
	public void bottomMenuOffOrEmptiedFallsBackToOneMainUrlItem() {
		config.bottomMenu = false;
		// Both items are valid, but with bottomMenu off the expected result is one mainUrl item at
		// index 0.
		initWithLayout("{bottomMenu: {selectedIndex: 1, items: [{url: 'a', icon: 'i', text: 't'}, {url: 'b', icon: 'i', text: 't'}]}}");
		assertEquals(1, bottomItems().size());
		assertEquals(config.mainUrl, bottomItems().get(0).getUrl());
		assertEquals(0, config.layoutConfig.getBottomMenu().getSelectedIndex());

		config.bottomMenu = true;
		// Neither item has both icon and text, so both are dropped and the menu is expected to
		// switch itself off.
		initWithLayout("{bottomMenu: {items: [{url: 'a', icon: 'i'}, {url: 'b', text: 't'}]}}");
		assertFalse(config.bottomMenu);
		assertEquals(1, bottomItems().size());
		assertEquals(config.mainUrl, bottomItems().get(0).getUrl());
	}

	@Test
	public void selectedIndexPastTheEndSelectsTheFirstItem() {
		// Index 3 is past the two items, so index 0 is selected: item 0's url becomes mainUrl and
		// item 1 keeps b.
		initWithLayout("{bottomMenu: {selectedIndex: 3, items: [{url: 'a', icon: 'i', text: 't'}, {url: 'b', icon: 'i', text: 't'}]}}");
		assertTrue(config.bottomMenu);
		assertEquals(0, config.layoutConfig.getBottomMenu().getSelectedIndex());
		assertEquals(config.mainUrl, bottomItems().get(0).getUrl());
		assertEquals("b", bottomItems().get(1).getUrl());
	}

	@Test
	public void invalidItemsAreDroppedAndAnEmptiedLeftMenuIsSwitchedOff() {
		// Bottom menu: 'a' stays, 'x' lacks an icon, 'y' lacks text, the fourth has no url or
		// function, and '7' stays. Selected index 1 is then the function item, which takes
		// mainUrl. Left menu: an entry is kept only if it has menuText plus a menuFunction or url.
		initWithLayout("{bottomMenu: {selectedIndex: 1, items: [{url: 'a', icon: 'i', text: 't'},"
				+ " {url: 'x', text: 't'}, {url: 'y', icon: 'i'}, {icon: 'i', text: 't'}, {function: '7', icon: 'i', text: 't'}]},"
				+ " leftMenu: {items: [{menuFunction: '2', menuText: 'm'}, {url: 'x'}, {menuText: 'm'}, {url: 'b', menuText: 'm'}]}}");
		assertEquals(2, bottomItems().size());
		assertEquals("a", bottomItems().get(0).getUrl());
		assertEquals("7", bottomItems().get(1).getFunction());
		assertEquals(config.mainUrl, bottomItems().get(1).getUrl());
		List<LayoutItem> left = config.layoutConfig.getLeftMenu().getItems();
		assertEquals(2, left.size());
		assertEquals("2", left.get(0).getMenuFunction());
		assertEquals("b", left.get(1).getUrl());
		assertTrue(config.leftMenu);

		// Both left items fail that rule, which leaves the list empty and leftMenu off.
		initWithLayout("{leftMenu: {items: [{url: 'x'}, {menuText: 'm'}]}}");
		assertTrue(config.layoutConfig.getLeftMenu().getItems().isEmpty());
		assertFalse(config.leftMenu);
	}

	@Test
	public void cacheTimeIsKeptOnlyWhenPositiveAndClearCacheIsOn() {
		config.clearCache = true;
		// 3600 is kept as it is, while unparsable "abc", zero, or clearCache off each give -1.
		config.cacheTime = "3600";
		config.init(app);
		assertEquals(3600, config.cacheTimeMillis);
		config.cacheTime = "abc";
		config.init(app);
		assertEquals(-1, config.cacheTimeMillis);
		config.cacheTime = "0";
		config.init(app);
		assertEquals(-1, config.cacheTimeMillis);
		config.clearCache = false;
		config.cacheTime = "3600";
		config.init(app);
		assertEquals(-1, config.cacheTimeMillis);
	}

	@Test
	public void replaceRulesComeFromPreferencesAndMalformedJsonKeepsThePreviousRules() {
		// commit() writes synchronously, so init sees the stored old-to-new rule.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("replace", "{\"old\":\"new\"}").commit();
		config.init(app);
		assertEquals(Collections.singletonMap("old", "new"), ReplaceConfig.rules);

		// Truncated JSON makes parseReplaceRules throw JsonSyntaxException, and the earlier rule
		// must survive.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("replace", "{\"old\":").commit();
		config.init(app);
		assertEquals(Collections.singletonMap("old", "new"), ReplaceConfig.rules);
	}

	@Test
	public void servicesWithoutKeysStayOff() {
		// Both switches are on, yet with this config init is expected to leave both services off.
		config.ttsVoice = true;
		config.shareInstall = true;
		config.init(app);
		assertFalse(config.pushToAudio);
		assertFalse(config.shareInstall);
	}

	@Test
	public void colorsAndLeftBackgroundImage() {
		// Drawable names resolve to resource ids and an unknown name gives 0. With nav off, the
		// bad navColor must not stop init.
		config.leftBgImage = "js_slide";
		config.nav = false;
		config.navColor = "not a color";
		config.init(app);
		assertEquals(R.drawable.js_slide, config.leftBgImageRes);

		config.leftBgImage = "no_such_image";
		config.init(app);
		assertEquals(0, config.leftBgImageRes);

		config.statusBarColor = "not a color";
		assertThrows(IllegalArgumentException.class, () -> config.init(app));
	}

	@Test
	public void storedIpsComeBackAndAreCached() {
		SQLiteDatabase db = MainApplication.ipDao.getWritableDatabase();
		for (String ip : new String[]{"10.0.0.1", "10.0.0.2"}) {
			ContentValues values = new ContentValues();
			values.put("ip", ip);
			db.insert("ip", null, values);
		}
		List<IpEntity> ips = config.getIpList();
		assertEquals(2, ips.size());
		assertEquals("10.0.0.1", ips.get(0).ip);
		assertEquals("10.0.0.2", ips.get(1).ip);
		// The second call must return the same list object rather than run a new query.
		assertSame(ips, config.getIpList());
	}

	@Test
	public void failedQueryGivesNullAndTheNextCallQueriesAgain() {
		SQLiteDatabase db = MainApplication.ipDao.getWritableDatabase();
		// With the table gone, the query fails and getIpList gives null. Recreating the table
		// shows that the failure wasn't cached.
		db.execSQL("DROP TABLE ip");
		assertNull(config.getIpList());
		MainApplication.ipDao.onCreate(db);
		assertTrue(config.getIpList().isEmpty());
	}
}
