package com.obdara.app.uiconfig;

/** The menus of assets/layout.json. A menu that the file leaves out stays empty. */
public class LayoutConfig {
	private LayoutMenu bottomMenu = new LayoutMenu();
	private LayoutMenu leftMenu = new LayoutMenu();

	public LayoutMenu getBottomMenu() {
		return bottomMenu;
	}

	public LayoutMenu getLeftMenu() {
		return leftMenu;
	}
}
