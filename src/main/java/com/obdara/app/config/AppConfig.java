/*
 * Holds the app's feature switches and appearance settings as one shared object. XStream aliases
 * map its fields to XML elements, while fields marked to be omitted are filled at run time.
 * getInstance lazily builds the singleton with a layout config from the factory, and setInstance
 * can swap in another object. init must then run to derive values: it prunes the bottom and left
 * menu items, turns those menus off when nothing valid remains, parses colors and the cache time,
 * builds the icon map, loads replace rules from preferences, and forces some switches off when
 * required string resources are empty.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpEntity;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.replace.ReplaceConfig;
import com.obdara.app.uiconfig.ExtraConfig;
import com.obdara.app.uiconfig.ExtraConfigFactory;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.LayoutConfigFactory;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.utils.JsonUtils;
import com.obdara.app.utils.PrefUtils;
import com.obdara.app.utils.ResourceUtils;
import com.google.gson.JsonSyntaxException;
import com.kpshsa.kbsdfjn.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alias makes "config" the XML element name XStream uses for this class.
 */
@XStreamAlias("config")
public class AppConfig {

	@XStreamAlias("x5_video_full")
	public boolean x5VideoFull;

	@XStreamAlias("is_nav")
	public boolean nav;
	@XStreamAlias("nav_color")
	public String navColor;
	@XStreamAlias("nav_back_icon")
	public String navBackIcon;

	@XStreamAlias("is_Refresh")
	public boolean refresh;
	@XStreamAlias("is_exit_dialog")
	public boolean exitDialog;
	@XStreamAlias("exit_type")
	public String exitType;
	@XStreamAlias("exit_mode")
	public String exitMode;


	@XStreamAlias("title_text_size")
	public String titleTextSize;

	@XStreamAlias("is_swipe")
	public String swipe;
	@XStreamAlias("is_timeout")
	public boolean timeout;
	@XStreamAlias("is_browser")
	public boolean browser;
	@XStreamAlias("is_loading")
	public boolean loading;
	@XStreamAlias("load_animation")
	public String loadAnimation;

	@XStreamAlias("clear_load_animation")
	public String clearLoadAnimation;
	@XStreamAlias("open_new_window")
	public boolean openNewWindow;
	@XStreamAlias("is_copyrightBtn")
	public boolean copyrightBtn;
	@XStreamAlias("is_login")
	public boolean login;
	@XStreamAlias("mainUrl")
	public String mainUrl;
	@XStreamAlias("is_guid_images")
	public boolean guideImagesEnabled;
	@XStreamAlias("guide_images")
	public GuideImages guideImages;
	@XStreamAlias("isGuideEvery")
	public boolean guideEvery;
	@XStreamAlias("is_pay")
	public boolean payEnabled;
	@XStreamAlias("isFree")
	public boolean free;
	@XStreamAlias("apiNewWind")
	public boolean apiNewWindow;
	//升级
	@XStreamAlias("api_updata")
	public String apiUpdate;
	@XStreamAlias("api_updata2")
	public String apiUpdate2;

	@XStreamAlias("userAgentType")
	public String userAgentType;
	@XStreamAlias("CustomUA")
	public String customUserAgent;
	@XStreamAlias("webType")
	public String webType;

	@XStreamAlias("is_adve")
	public boolean adve;
	@XStreamAlias("api_adve")
	public String apiAdve;
	@XStreamAlias("hbMark")
	public String hbMark;

	@XStreamAlias("notification_icon")
	public String notificationIcon;
	@XStreamAlias("is_push_message")
	public boolean pushMessage;
	@XStreamAlias("is_tag_push")
	public boolean tagPush;
	@XStreamAlias("is_portrait")
	public boolean portrait;
	@XStreamAlias("is_imei")
	public boolean imei;
	@XStreamAlias("is_ssid")
	public boolean ssid;
	@XStreamAlias("file_upload_type")
	public int fileUploadType;
	@XStreamAlias("upload_image_compress")
	public boolean uploadImageCompress;
	@XStreamAlias("upload_image_compress_quality")
	public int uploadImageCompressQuality;
	@XStreamAlias("is_clear_cache")
	public boolean clearCache;
	@XStreamAlias("CacheTime")
	public String cacheTime;
	@XStreamAlias("inid")
	public String inId;
	@XStreamAlias("back_key_func")
	public int backKeyFunc;
	@XStreamAlias("keyListen")
	public boolean keyListen;




	//left menu
	@XStreamAlias("is_left_menu")
	public boolean leftMenu;
	@XStreamAlias("left_menu_type")
    public String leftMenuType;
	@XStreamAlias("LeftBGImage")
    public String leftBgImage;
	@XStreamAlias("AboutSlideLength")
    public int aboutSlideLength;

	@XStreamAlias("is_left_menu_top_image")
    public boolean leftMenuTopImage;
	@XStreamAlias("is_left_menu_top_image_circle")
    public boolean leftMenuTopImageCircle;
	
	@XStreamAlias("splashType")
	public int splashType;
	@XStreamAlias("isOpenSplash")
	public boolean splashOpen;
	@XStreamAlias("is_js_screen")
	public boolean jsScreen;
	@XStreamAlias("splashWaitTime")
	public int splashWaitTime;
	/**腾讯ad开关*/
	@XStreamAlias("isOpenTxAd")
	public boolean txAdOpen;
	/**腾讯ad开屏出入口*/
	@XStreamAlias("txSplashAd")
	public boolean txSplashAd;
	/**穿山甲广告开关*/
	@XStreamAlias("isOpenCsjAd")
	public boolean csjAdOpen;
	/**穿山甲广告开屏入口*/
	@XStreamAlias("csjSplashAd")
	public boolean csjSplashAd;
	@XStreamAlias("hxSplashAd")
	public boolean hxSplashAd;
	@XStreamAlias("isOpenHXad")
	public boolean hxAdOpen;
	@XStreamAlias("isAudioSwitch")
	public boolean audioSwitch;
	@XStreamAlias("isOpenStep")
	public boolean stepOpen;
	/**进入外部app*/
	@XStreamAlias("isIntentExternal")
	public boolean isIntentExternal;
	@XStreamAlias("controlHidenNavBar")
	public String hideNavBarControl;
	@XStreamAlias("controlHidenTabBar")
	public String hideTabBarControl;
	@XStreamAlias("isOpenMic")
	public boolean micOpen;
	@XStreamAlias("isAliBC")
	public boolean aliBc;
	@XStreamAlias("jsAudioSwitch")
	public boolean jsAudioSwitch;

	/**百度ai文本阅读开关*/
	@XStreamAlias("isBaiduAIText")
	public boolean baiduAiText;
	@XStreamAlias("splashAnimator")
	public int splashAnimator;

	@XStreamAlias("mtjSwitch")
	public boolean mtjSwitch;
	/** MTA 数据统计开关 */
	@XStreamAlias("mtaSwitch")
	public boolean mtaSwitch;
	@XStreamAlias("isLongClick")
	public boolean longClick;
	@XStreamAlias("longClickSaveImage")
	public boolean longClickSaveImage;
	@XStreamAlias("longClickCopyImageUrl")
	public boolean longClickCopyImageUrl;
	@XStreamAlias("longClickCopyUrl")
	public boolean longClickCopyUrl;


	@XStreamAlias("isOpenSSLCheck")
	public boolean sslCheckOpen;




	@XStreamAlias("is_bottom_menu")
	public boolean bottomMenu;
	/**
	 * Not read from XML. The constructor builds it through LayoutConfigFactory, and init's menu
	 * steps prune and rewrite its bottom and left menu item lists in place.
	 */
	@XStreamOmitField
	public LayoutConfig layoutConfig;
	@XStreamAlias("SlideHideNavWithTabLayout")
	public boolean slideHideNavWithTabLayout;
	@XStreamAlias("slideHideNavWithTabBar")
	public boolean slideHideNavWithTabBar;


	@XStreamAlias("notNetAdName")
	public String notNetAdName;
	@XStreamAlias("adveType")
	public String adveType;
	@XStreamAlias("isNetMethod")
	public boolean netMethod;
	@XStreamAlias("isOpenADfilter")
	public boolean adFilterOpen;
	@XStreamAlias("selectOpenAdlink")
	public String selectOpenAdLink;
	@XStreamAlias("isOpenLinkpage")
	public boolean linkPageOpen;
	@XStreamAlias("isOpenProjection")
	public boolean projectionOpen;
	@XStreamAlias("isOpenZb")
	public boolean openZb;


	public void ignoreString(String s){

	}

	@XStreamAlias("is_js_navigator")
	public boolean jsNavigator;
	@XStreamAlias("is_location")
	public boolean location;
	@XStreamAlias("jsControlRefresh")
	public boolean jsControlRefresh;

	@XStreamAlias("wx_pay_notif_url")
	public String wxPayNotifyUrl;
	@XStreamAlias("wx_mch_id")
	public String wxMchId;
	@XStreamAlias("wx_mch_key")
	public String wxMchKey;
	@XStreamAlias("isOpenUPPay")
	public boolean upPayOpen;
	@XStreamAlias("isOpenMeiQiaSdk")
	public boolean meiQiaSdkOpen;

	@XStreamAlias("qrCallbackType")
	public String qrCallbackType;
	@XStreamAlias("appoint_browser")
	public String appointBrowser;

	@XStreamAlias("splashImageScaleType")
	public int splashImageScaleType;

	/**状态栏颜色*/
	@XStreamAlias("StatusBarColor")
	public String statusBarColor;
	/**
	 * Derived by applyColors from statusBarColor during init, and stays 0 until init runs.
	 */
	@XStreamOmitField
	public int statusBarColorInt;
	@XStreamAlias("NavigationBarColor")
	public String navigationBarColor;
	@XStreamAlias("NavigationBarButtonColor")
	public int navigationBarButtonColor;

	@XStreamAlias("jsButtonMethod")
	public String jsButtonMethod;

	@XStreamAlias("loadType")
	public String loadType;

	/**开启sharinstall*/
	@XStreamAlias("isShareInstall")
	public boolean shareInstall;

	@XStreamOmitField
	public String receiveIdBack;

	@XStreamAlias("todayOpenNumber")
	public int todayOpenNumber;
	@XStreamAlias("isTodayOpenNumber")
	public boolean todayOpenNumberEnabled;

	/**
	 * Created by init through ExtraConfigFactory only when still null, so a value set beforehand
	 * survives repeated init calls.
	 */
	@XStreamOmitField
	public ExtraConfig extraConfig;


	/**
	 * Starts at 100 in objects built by the constructor.
	 */
	@XStreamAlias("CacheLimitSize")
	public int cacheLimitSize = 100;

	/**
	 * 检测app是否安装
	 * true -- 开启检测
	 * false -- 不检测
	 */
	@XStreamAlias("isCheckAppInstall")
	public boolean checkAppInstall;
	@XStreamAlias("isSelectFolder")
	public boolean selectFolder;
	@XStreamAlias("isOpenPrivacyStatement")
	public boolean privacyStatementOpen;
	@XStreamAlias("everyPrivacyStatement")
	public boolean everyPrivacyStatement;
	@XStreamAlias("isOpenSeepchRecog")
	public boolean speechRecognitionOpen;
	@XStreamAlias("isReadPhone")
	public boolean readPhone;
	@XStreamAlias("isReadContacts")
	public boolean readContacts;
	@XStreamAlias("isReadResource")
	public boolean readResource;
	@XStreamAlias("isQuickLogin")
	public boolean quickLogin;
	@XStreamAlias("isOpenStatistics")
	public boolean statisticsOpen;
	@XStreamAlias("enterType")
	public String enterType;
	@XStreamAlias("isFaceLiveness")
	public boolean faceLiveness;
	@XStreamAlias("isOpenAllStorage")
	public boolean openAllStorage;
	@XStreamAlias("downloadOpenFileDialog")
	public boolean downloadOpenFileDialog;

	@XStreamAlias("IsAutoClearCache")
	public boolean autoClearCache;

	@XStreamAlias("stateBarTextColor")
	public int stateBarTextColor;

	@XStreamAlias("start_page_time")
	public String startPageTime;
	@XStreamAlias("isNotNetAd")
	public boolean notNetAd;
	@XStreamAlias("isShareByPlatform")
	public boolean shareByPlatform;

	@XStreamAlias("is_share")
	public boolean share;

	/**
	 * Set by the constructor and replaced on every init call. initNativeMatchUrls and
	 * loadReplaceConfig read this field rather than a parameter, so it must be assigned before
	 * they run.
	 */
	@XStreamOmitField
	private  Context context;
	/**
	 * Filled by init from navBarAlpha through PrefUtils.formatAlpha. tabBarAlphaValue is derived
	 * the same way from tabBarAlpha.
	 */
	@XStreamOmitField
	public String navBarAlphaValue;

	@XStreamAlias("isFloatBt")
	public boolean  isFloatBt;

	@XStreamAlias("tabBackgroundType")
	public int tabBackgroundType;
	@XStreamAlias("tabBackgroundImage")
	public String tabBackgroundImage;
	@XStreamAlias("hiddeLunchImgProsess")
	public String hideLaunchImgProcess;
	@XStreamAlias("TabbarAlpha")
	public String tabBarAlpha;
	@XStreamOmitField
	public String tabBarAlphaValue;
	@XStreamAlias("floatBtLocation")
	public String floatButtonLocation;
	@XStreamAlias("NavBarAlpha")
	public String navBarAlpha;

	@XStreamAlias("navBackgroundType")
	public int navBackgroundType;
	@XStreamAlias("navBackgroundImage")
	public String navBackgroundImage;
	@XStreamAlias("mapCoordinatesystem")
	public String mapCoordinateSystem;

	/**
	 * Rebuilt as a fresh three-entry list of string resources each time init updates the bottom
	 * menu.
	 */
	@XStreamOmitField
	public List<String> nativeMatchUrls;

	@XStreamAlias("NavBarLeftBtnFunction")
	public String navBarLeftBtnFunction;
	@XStreamOmitField
	public ArrayList<String> urlList;
	@XStreamAlias("NavBarRightBtnFunction")
	public String navBarRightBtnFunction;
	@XStreamAlias("isNoNetworkToReplace")
	public boolean isNoNetworkToReplace;
	@XStreamOmitField
	public String rawTitle;
	/**
	 * Cache for getIpList; stays null until a database query succeeds.
	 */
	@XStreamOmitField
	public List<IpEntity> ipEntries;
	@XStreamAlias("RightBtn")
	public String rightBtn;
	@XStreamAlias("LeftBtn")
	public String leftBtn;
	@XStreamAlias("is_qrcode")
	public boolean  qrCode;

	@XStreamAlias("IsBrightness")
	public boolean brightness;
	@XStreamAlias("isJsScreenshot")
	public boolean jsScreenshot;
	@XStreamAlias("interceptVideo")
	public boolean interceptVideo;

	/**
	 * Replaces the shared object, for example with one read from XML. This call fills none of the
	 * omitted or derived fields, so init has to run on the new object before those fields are
	 * used.
	 */
	public static void setInstance(AppConfig instance){
		AppConfig.instance = instance;
	}

	@XStreamAlias("permissionPattern")
	public int permissionPattern;

	@XStreamAlias("jsOpenXCX")
	public boolean jsOpenMiniProgram;
	
	@XStreamAlias("browserOpenPrivacy")
	public  boolean browserOpenPrivacy;
	@XStreamAlias("is_js_BottomTab")
	public boolean jsBottomTab;
	@XStreamAlias("NavBarLineColor")
	public String navBarLineColor;
	@XStreamAlias("TabBarLineColor")
	public String tabBarLineColor;
	@XStreamAlias("jsDownloadFile")
	public boolean jsDownloadFile;
	@XStreamAlias("isAutomaticLogin")
	public boolean automaticLogin;
	@XStreamAlias("openRememberWindow")
	public boolean openRememberWindow;
	@XStreamAlias("jsCallNativeNav")
	public boolean jsCallNativeNav;
	@XStreamAlias("isNativeMainNav")
	public boolean isNativeMainNav;
	@XStreamAlias("nativeMainNavColor")
	public String nativeMainNavColor;
	@XStreamAlias("nativeMainNavLeftImg")
	public String mainNavLeftImg;
	@XStreamAlias("nativeMainNavLeftFuntion")
	public String mainNavLeftFuntion;
	@XStreamAlias("nativeMainNavRightImg")
	public String mainNavRightImg;
	@XStreamAlias("nativeMainNavRightFuntion")
	public String mainNavRightFuntion;

	@XStreamAlias("isNativeListNav")
	public boolean isNativeListNav;
	@XStreamAlias("nativeListNavColor")
	public String listNavColor;
	@XStreamAlias("nativeListNavLeftImg")
	public String listNavLeftImg;
	@XStreamAlias("nativeListNavLeftFuntion")
	public String listNavLeftFuntion;
	@XStreamAlias("nativeListNavRightImg")
	public String listNavRightImg;
	@XStreamAlias("nativeListNavRightFuntion")
	public String listNavRightFuntion;

	@XStreamAlias("isNativeMemberNav")
	public boolean isNativeMemberNav;
	@XStreamAlias("nativeMemberNavColor")
	public String memberNavColor;
	@XStreamAlias("nativeMemberNavLeftImg")
	public String memberNavLeftImg;
	@XStreamAlias("nativeMemberNavLeftFuntion")
	public String memberNavLeftFuntion;
	@XStreamAlias("nativeMemberNavRightImg")
	public String memberNavRightImg;
	@XStreamAlias("nativeMemberNavRightFuntion")
	public String memberNavRightFuntion;
	@XStreamAlias("nativeMemberViewType")
	public String memberViewType;

	@XStreamAlias("isNativeLinkageNav")
	public boolean isNativeLinkageNav;
	@XStreamAlias("nativeLinkageNavColor")
	public String linkageNavColor;
	@XStreamAlias("nativeLinkageNavLeftImg")
	public String linkageNavLeftImg;
	@XStreamAlias("nativeLinkageNavLeftFuntion")
	public String linkageNavLeftFuntion;
	@XStreamAlias("nativeLinkageNavRightImg")
	public String linkageNavRightImg;
	@XStreamAlias("nativeLinkageNavRightFuntion")
	public String linkageNavRightFuntion;


	/**
	 * Declared volatile so that a thread seeing a non-null reference outside the lock in
	 * getInstance also sees the fully built object.
	 */
	@XStreamOmitField
	private static volatile AppConfig instance = null;

	/** x5内核安装完成提示框是否展示*/
	@XStreamAlias("x5InstallFinishDialog")
	public boolean x5InstallFinishDialog ;
	@XStreamAlias("is_js_LeftMenu")
	public boolean isJsLeftMenu ;

	@XStreamAlias("isTTSvoice")
	public boolean ttsVoice;
	@XStreamAlias("loadingTime_70")
	public String loadingTime70;
	@XStreamAlias("loadingTime_100")
	public String loadingTime100;

	/**
	 * Recomputed by init, so any XML value is overwritten. It becomes true only when ttsVoice is
	 * on and both text-to-speech secret string resources are non-empty.
	 */
	@XStreamAlias("isPushToAudio")
	public boolean pushToAudio;
	@XStreamAlias("isShowSkip")
	public boolean isShowSkip;
	@XStreamOmitField
	public String statement;
	public String getStatement(){
		return this.statement;
	}
	@XStreamAlias("isSupportzoom")
	public boolean isSupportzoom;
	/**
	 * A runtime page title that starts empty; setTitle and getTitle simply store and read it.
	 */
	@XStreamOmitField
	public String title = "";
	/**
	 * Starts true in objects built by the constructor.
	 */
	@XStreamAlias("isNavTitle")
	public boolean navTitle = true;

	/**
	 * Uses double-checked locking. The outer check skips the lock once the object exists, and the
	 * inner check stops two threads that both saw null from building two objects. The context
	 * passed on later calls is ignored.
	 */
	public static AppConfig getInstance(Context context) {
		if (instance == null) {
			synchronized (AppConfig.class) {
				if (instance == null) {
					instance = new AppConfig(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to build one. Only context and layoutConfig are set
	 * here; every other derived field waits for init.
	 */
	private AppConfig(Context context) {
		this.context = context;
		layoutConfig = LayoutConfigFactory.create(context);
	}

	/**
	 * 修改底部菜单的显示与否
	 */
	private void updateBottomMenuItems(Context context) {
		// initNativeMatchUrls reads the context field, which init assigns before calling this
		// method.
		initNativeMatchUrls();


		// Pruning runs before the emptiness test, so a menu whose items are all invalid falls into
		// the single-item branch below.
		removeInvalidBottomItems();
		// When the bottom menu is off, or on but with no valid items left, the menu is replaced by
		// one selected, unnamed item pointing at mainUrl. bottomMenu is then forced false, even if
		// the XML enabled it.
		if (!bottomMenu || (bottomMenu && layoutConfig != null && layoutConfig.getBottomMenu().getItems().isEmpty())){
			this.layoutConfig.getBottomMenu().setSelectedIndex(0);
			List<LayoutItem> layoutItems  = new ArrayList<>();
			LayoutItem layoutItem = new LayoutItem();
			layoutItem.setUrl(mainUrl);
			layoutItem.setName("");
			layoutItems.add(layoutItem);
			layoutItem.setSelected(true);
			this.layoutConfig.getBottomMenu().setItems(layoutItems);
			bottomMenu = false;
		}else if (bottomMenu && layoutConfig != null && !layoutConfig.getBottomMenu().getItems().isEmpty()){
			int pos = layoutConfig.getBottomMenu().getSelectedIndex();
			LayoutItem item;
			// Clamps an out-of-range selected index. For example, with 3 items and index 5, the
			// index becomes 0 and the first item is used.
			if (pos<=layoutConfig.getBottomMenu().getItems().size() -1){
				item = layoutConfig.getBottomMenu().getItems().get(pos);
			}else {
				layoutConfig.getBottomMenu().setSelectedIndex(0);
				item = layoutConfig.getBottomMenu().getItems().get(0);
			}
			// The selected item's URL is always overwritten with mainUrl, replacing whatever URL
			// that item carried in the layout config.
			item.setUrl(mainUrl);
		}
	}
	/**刷新左侧边栏*/
	private void refreshLeftMenu(Context context) {
		/** 清除左侧边栏无效项*/
		removeInvalidLeftMenuItems();
		// Checked even when leftMenu is already false, so an empty item list after pruning always
		// leaves the left menu off.
		if (layoutConfig.getLeftMenu().getItems().isEmpty()){
			leftMenu = false;
		}
	}

	/**过滤错误的底部菜单配置项*/
	private void removeInvalidBottomItems() {
		if (!bottomMenu || layoutConfig == null || layoutConfig.getBottomMenu().getItems().isEmpty())
			return;

		List<LayoutItem> items = layoutConfig.getBottomMenu().getItems();
		// Walks backwards so that removing index i does not shift items not yet visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			LayoutItem item = items.get(i);
			// An item is dropped when it has neither a URL nor a function, or when it lacks an
			// icon or text. For example, an item with a URL and an icon but empty text is removed.
			if ((TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getFunction())) || (TextUtils.isEmpty(item.getIcon()) || TextUtils.isEmpty(item.getText()))) {
				layoutConfig.getBottomMenu().getItems().remove(i);
			}
		}
	}

	/**移除左侧侧边栏无效配置项*/
	private void removeInvalidLeftMenuItems(){
		if (!leftMenu || layoutConfig == null || layoutConfig.getLeftMenu().getItems().isEmpty())
			return;
		List<LayoutItem> items = layoutConfig.getLeftMenu().getItems();
		for (int i = items.size() - 1; i >= 0; i--) {
			LayoutItem item = items.get(i);
			// An item is dropped when it has neither a URL nor a menu function, or when it has no
			// menu text. Together the two branches require a target and a label.
			if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getMenuFunction())) {
				layoutConfig.getLeftMenu().getItems().remove(i);
			}else if (TextUtils.isEmpty(item.getMenuText())){
				layoutConfig.getLeftMenu().getItems().remove(i);
			}
		}
	}


	
	/**
	 * Sets cacheTimeMillis from the cacheTime string, unconverted, only when clearCache is on. For
	 * example, "3600" gives 3600, while "0", a negative number, an unparseable string or null all
	 * give -1. -1 is also the value used when clearCache is off.
	 */
	private void parseCacheTime(){
		if (clearCache) {
			long cacheTimeLong = -1;
			try {
				cacheTimeLong = Long.parseLong(cacheTime);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (cacheTimeLong > 0) {
				cacheTimeMillis = cacheTimeLong;
			} else {
				cacheTimeMillis = -1;
			}
		}else {
			cacheTimeMillis = -1;
		}		
	}

	/**原生化配置策略匹配url*/
	private void initNativeMatchUrls(){
		nativeMatchUrls = new ArrayList<>();
		nativeMatchUrls.add(context.getString(R.string.nativeMainMatchUrl));
		nativeMatchUrls.add(context.getString(R.string.nativeListMatchUrl));
		nativeMatchUrls.add(context.getString(R.string.nativeMemberMatchUrl));
	}



	/**
	 * Derived by parseCacheTime during init; -1 means no cache time applies.
	 */
	@XStreamOmitField
	public long cacheTimeMillis;

	/**
	 * Built by init; maps code strings to drawable resource ids.
	 */
	@XStreamOmitField
	public Map<String, Integer> iconResMap;

	private void initIconResMap() {
		iconResMap = new HashMap<>();
		// Codes 6, 15 and 16 all map to the same back drawable; each other code has its own icon.
		iconResMap.put("0", R.drawable.js_share);
		iconResMap.put("1", R.drawable.js_qr);
		iconResMap.put("2", R.drawable.js_about);
		iconResMap.put("3", R.drawable.js_clear);
		iconResMap.put("4", R.drawable.js_link);
		iconResMap.put("5", R.drawable.js_go);
		iconResMap.put("6", R.drawable.js_back);
		iconResMap.put("15", R.drawable.js_back);
		iconResMap.put("16", R.drawable.js_back);
		iconResMap.put("7", R.drawable.js_refresh);
		iconResMap.put("8", R.drawable.js_close);
		iconResMap.put("9", R.drawable.js_slide);
	}

	/**读取替换配置*/
	private void loadReplaceConfig(){
		// Reads the JSON saved under the "replace" preference and stores the parsed rules in the
		// static ReplaceConfig.rules. On malformed JSON the error is printed and the previous
		// rules stay in place.
		String json = PrefUtils.getString(context, "replace");
		try {
			ReplaceConfig.rules = JsonUtils.parseReplaceRules(json);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run after getInstance or setInstance and before any derived field is read. It can run
	 * again: each call rebuilds the menus, maps and flags from the current field values. Returns
	 * this so the call can be chained.
	 */
	public AppConfig init(Context context) {
		// Assigned first because helpers called below read the field, not the parameter.
		this.context = context;
		if (instance == null) {
			new Throwable("先调用getInstance()方法");
		}
		if (extraConfig == null){
			extraConfig = ExtraConfigFactory.create(context);
		}
		/** 修改底部菜单的显示与否 */
		updateBottomMenuItems(context);
		/** 刷新左侧边栏 */
		refreshLeftMenu(context);

		if(ttsVoice && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key))){
			pushToAudio =  true;
		}else {
			pushToAudio =  false;
		}

		// Both alpha strings are normalised on every call, so changing navBarAlpha or tabBarAlpha
		// needs another init before the Value fields reflect it.
		navBarAlphaValue = PrefUtils.formatAlpha(navBarAlpha);
		tabBarAlphaValue = PrefUtils.formatAlpha(tabBarAlpha);


		// An unparseable color string makes Color.parseColor throw IllegalArgumentException, which
		// init does not catch, so the steps after this line would not run.
		applyColors(context);

		/** 初始化图标资源*/
		initIconResMap();

		parseCacheTime();
        /**读取替换配置*/
		loadReplaceConfig();

		// shareInstall is forced off when either the app key or the scheme string resource is
		// empty. It is never forced on here, so an XML value of false stays false.
		if (TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_appkey)) || TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_scheme))){
			shareInstall = false;
		}
		return this;
	}

	public ArrayList<String> getUrlList() {
		return urlList;
	}

	public String getTitle() {
		return title;
	}

	/**状态栏，nav，taba颜色，左菜单背景*/
	private void applyColors(Context context){
		if (nav){
			// Nav colors are parsed only when nav is on, so navColorInt and navTextColorInt stay 0
			// otherwise. statusBarColor is parsed on every call.
			navColorInt = Color.parseColor(navColor);
			navTextColorInt = Color.parseColor(navTextColor);
		}

		statusBarColorInt = Color.parseColor(statusBarColor);

		// Resolves the left menu background name to a drawable id through ResourceUtils.
		leftBgImageRes = ResourceUtils.getDrawableId(context, leftBgImage);
	}

	@XStreamAlias("nav_text_color")
	public String navTextColor;
	@XStreamOmitField
	public int navTextColorInt;
	@XStreamOmitField
	public int navColorInt;
	@XStreamOmitField
	public int leftBgImageRes;

	public void setTitle(String title) {
		this.title = title;
	}
	

	/**
	 * 获取ip列表 */
	public List<IpEntity> getIpList(){
		// Returns the cached list when present; otherwise it queries MainApplication.ipDao and
		// caches the result. On an exception it returns null and caches nothing, so the next call
		// queries again.
		if(ipEntries != null){
			return ipEntries;
		}else {
			try {
				ipEntries = MainApplication.ipDao.queryAll();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return ipEntries;
	}


	public void setStatement(String statement){
		this.statement = statement;
	}
}
