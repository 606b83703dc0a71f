package com.obdara.app.uiconfig;

import java.util.ArrayList;
import java.util.List;

/** A menu of the layout file. A menu that the file gives without items keeps this empty list. */
public class LayoutMenu {
	private List<LayoutItem> items = new ArrayList<>();
	private int selectedIndex;

	public List<LayoutItem> getItems() {
		return items;
	}

	public void setItems(List<LayoutItem> items) {
		this.items = items;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
