/*
 * Reads fields from a server response JSON string through JSONCatch. Each method catches
 * JSONException from malformed text, prints the stack trace and returns its default value.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果参数解析
 */
public class JsonParse {
    public static String getToken(String res) {
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(res);
            token = JSONCatch.parseString("token", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Reads "token" from the nested "result" object instead of the top level.
     */
    public static String newToken(String res) {
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONObject result = JSONCatch.parseJsonobject("result", jsonObject);
            token = JSONCatch.parseString("token", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return token;
    }

    /**
     * Returns 0 when the text is not valid JSON, which cannot be told apart from a real code of 0.
     */
    public static int getCode(String res) {
        int code = 0;
        try {
            JSONObject jsonObject = new JSONObject(res);
            code = JSONCatch.parseInt("code", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;

    }

}
