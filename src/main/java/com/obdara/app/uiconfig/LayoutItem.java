/*
 * One menu entry whose private fields Gson fills by name from layout.json. url is the only field
 * with both a getter and a setter; name and selected can be set but not read here, and the rest
 * can only be read.
 */
package com.obdara.app.uiconfig;

public class LayoutItem {
	private String url;
	private String name;
	private boolean selected;
	private String function;
	private String icon;
	private String text;
	private String menuFunction;
	private String menuText;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getFunction() {
		return function;
	}

	public String getIcon() {
		return icon;
	}

	public String getText() {
		return text;
	}

	public String getMenuFunction() {
		return menuFunction;
	}

	public String getMenuText() {
		return menuText;
	}
}
