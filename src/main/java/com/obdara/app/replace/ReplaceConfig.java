package com.obdara.app.replace;

import java.util.HashMap;
import java.util.Map;

public class ReplaceConfig {
	/** Replace rules: each text maps to its replacement. */
	public static Map<String, String> rules = new HashMap<>();
}
