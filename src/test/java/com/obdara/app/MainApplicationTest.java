/*
 * Starts the app under Robolectric and checks that MainApplication.onCreate merged config.xml into
 * the AppConfig singleton, and that init then derived colors, alpha strings, menus, native URLs,
 * icon ids and the cache time from it. tearDown closes the shared IpDao and clears the singleton,
 * so no state leaks into the next test.
 */
package com.obdara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.kpshsa.kbsdfjn.R;
import com.obdara.app.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	@After
	public void tearDown() {
		MainApplication.ipDao.close();
		AppConfig.setInstance(null);
	}

	@Test
	public void startLoadsConfigXmlAndRunsInit() {
		// Robolectric builds the manifest's application class, so onCreate has already run before
		// this line.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());

		// config.xml's values, over the constructor's defaults
		assertEquals("https://www.example.com/", config.mainUrl);
		assertEquals(100, config.cacheLimitSize);
		assertTrue(config.navTitle);
		// what init derived from them
		assertEquals(Color.parseColor("#3F51B5"), config.statusBarColorInt);
		assertEquals(Color.parseColor("#303F9F"), config.navColorInt);
		assertEquals(Color.WHITE, config.navTextColorInt);
		// 0x80 is 128, which is what formatAlpha gives for 0.5: 0.5 × 255 = 127.5 rounds to 128.
		// FF below is its result for 1 or for a missing value.
		assertEquals("80", config.navBarAlphaValue);
		assertEquals("FF", config.tabBarAlphaValue);
		assertTrue(config.bottomMenu);
		assertEquals(2, config.layoutConfig.getBottomMenu().getItems().size());
		assertEquals(config.mainUrl, config.layoutConfig.getBottomMenu().getItems().get(0).getUrl());
		assertTrue(config.leftMenu);
		assertEquals(Arrays.asList("native://main", "native://list", "native://member"), config.nativeMatchUrls);
		assertEquals(R.drawable.js_back, (int) config.iconResMap.get("16"));
		assertEquals(-1, config.cacheTimeMillis);
		assertNotNull(config.extraConfig);
	}
}
