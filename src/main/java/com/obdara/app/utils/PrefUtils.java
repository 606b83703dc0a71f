package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class PrefUtils {

	/** A value of the app's SharedPreferences, "" when it is unset. */
	public static String getString(Context context, String key) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * An opacity from 0 to 1, such as "0.5", as the two hex digits of a color's alpha ("80").
	 * Gives "FF" when it is missing or unreadable.
	 */
	public static String formatAlpha(String alpha) {
		if (TextUtils.isEmpty(alpha)) {
			return "FF";
		}
		try {
			float value = Float.parseFloat(alpha);
			if (value >= 0 && value <= 1) {
				return String.format("%02X", Math.round(value * 255));
			}
		} catch (NumberFormatException e) {
			// unreadable: opaque
		}
		return "FF";
	}
}
