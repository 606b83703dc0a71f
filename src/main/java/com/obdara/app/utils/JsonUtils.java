package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

	/**
	 * Replace rules from a JSON object of text to replacement. Empty JSON gives no rules, and
	 * malformed JSON throws JsonSyntaxException.
	 */
	public static Map<String, String> parseReplaceRules(String json) throws JsonSyntaxException {
		Map<String, String> rules = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
		return rules == null ? new HashMap<>() : rules;
	}
}
