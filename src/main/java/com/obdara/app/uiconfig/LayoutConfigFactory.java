/*
 * Parses assets/layout.json as UTF-8 into a LayoutConfig with Gson and closes the reader
 * afterwards; an unreadable asset is rethrown as IllegalStateException.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class LayoutConfigFactory {
	public static LayoutConfig create(Context context) {
		try (Reader reader = new InputStreamReader(context.getAssets().open("layout.json"), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, LayoutConfig.class);
		} catch (IOException e) {
			throw new IllegalStateException("layout.json can't be read", e);
		}
	}
}
