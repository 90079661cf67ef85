/*
 * Null-tolerant org.json reads: a null object or a missing key gives "" for strings, 0 for ints
 * and null for objects, so callers need no checks.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import org.json.JSONObject;

/**
 * 取JSON中的值，缺少时给默认值
 */
public class JSONCatch {
    public static String parseString(String key, JSONObject jsonObject) {
        return jsonObject == null ? "" : jsonObject.optString(key, "");
    }

    public static int parseInt(String key, JSONObject jsonObject) {
        return jsonObject == null ? 0 : jsonObject.optInt(key, 0);
    }

    public static JSONObject parseJsonobject(String key, JSONObject jsonObject) {
        return jsonObject == null ? null : jsonObject.optJSONObject(key);
    }
}
