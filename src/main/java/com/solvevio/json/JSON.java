package com.solvevio.json;

import com.google.gson.Gson;
import com.global.live.utils.moshi.MoshiArrayListJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The app's JSON helper. Classes with a generated Moshi adapter (@JsonClass) go through Moshi,
 * every other class through Gson; untyped text becomes org.json objects. A null text gives null;
 * malformed text throws IllegalArgumentException.
 */
public final class JSON {
    private static final Moshi MOSHI = new Moshi.Builder()
            .add(MoshiArrayListJsonAdapter.FACTORY).add(new KotlinJsonAdapterFactory()).build();
    private static final Gson GSON = new Gson();

    private JSON() {
    }

    private static boolean moshiCodegen(Class<?> clazz) {
        JsonClass jsonClass = clazz.getAnnotation(JsonClass.class);
        return jsonClass != null && jsonClass.generateAdapter();
    }

    public static JSONObject parseObject(String text) {
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        if (text == null || text.isEmpty()) return null;
        try {
            if (!moshiCodegen(clazz)) return GSON.fromJson(text, clazz);
            return MOSHI.adapter(clazz).fromJson(text);
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static JSONArray parseArray(String text) {
        if (text == null) return null;
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> ArrayList<T> parseArray(String text, Class<T> clazz) {
        JSONArray array = parseArray(text);
        if (array == null) return null;
        ArrayList<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item == null || item == JSONObject.NULL) {
                list.add(null);
            } else if (clazz == String.class) {
                list.add(clazz.cast(item.toString()));
            } else {
                list.add(parseObject(item.toString(), clazz));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static String toJSONString(Object object) {
        if (object == null) return "null";
        Class<Object> clazz = (Class<Object>) object.getClass();
        if (moshiCodegen(clazz)) {
            JsonAdapter<Object> adapter = MOSHI.adapter(clazz);
            return adapter.toJson(object);
        }
        return GSON.toJson(object);
    }

    /** The object as an org.json object; null for null. */
    public static JSONObject toJSON(Object object) {
        if (object == null) return null;
        return parseObject(toJSONString(object));
    }
}
