package com.solvevio.json;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

/** Gson for any object, with untyped array text read back as an org.json array. */
public final class GSON {
    private static final Gson GSON = new Gson();

    private GSON() {
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static JSONArray parseArray(String text) {
        if (text == null || text.equals("null")) return null;
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
