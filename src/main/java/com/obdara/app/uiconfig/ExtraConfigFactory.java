/*
 * Returns a new ExtraConfig on every call, without reading the Context.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

public class ExtraConfigFactory {
	public static ExtraConfig create(Context context) {
		return new ExtraConfig();
	}
}
