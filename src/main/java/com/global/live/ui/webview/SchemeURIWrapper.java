/*
 * Reads typed values from a Uri's query string and rewrites one query parameter of a URL string.
 * Every getter tries the key names in the given order. A key with no value, or a value that fails
 * to parse, is skipped, and a parse failure prints its stack trace first. A null uri and a miss on
 * every key each return a fixed value. getStringAfterDecode adds a second round of URL decoding on
 * top of getString.
 */
package com.global.live.ui.webview;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;

public class SchemeURIWrapper {

    public static Uri addParam(Uri uri, String name, String value) {
        // This appends and does not replace, so a name that is already present ends up with two
        // values.
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public static String getString(Uri uri, String... keys) {
        if (uri == null) {
            return null;
        }
        for (String key : keys) {
            String result = uri.getQueryParameter(key);
            // Empty values are skipped, so with keys a and b, "?a=&b=x" gives "x".
            if (result != null && !TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return null;
    }

    public static String getStringAfterDecode(Uri uri, String... keys) {
        String value = getString(uri, keys);
        if (TextUtils.isEmpty(value)) {
            //若为空，则不需要decode
            return value;
        }
        // getQueryParameter has already decoded once, so this second pass turns "%2520" into " "
        // and also turns '+' into a space.
        return decode(value);
    }

    public static long getLong(Uri uri, String... keys) {
        if (uri == null) {
            // A null uri gives -1, while no parsable value gives 0. For example, keys id and uid
            // on "?id=abc&uid=7" give 7.
            return -1;
        }
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                try {
                    return Long.parseLong(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static int getInt(Uri uri, String... keys) {
        if (uri == null) {
            // Same sentinels as getLong: -1 for a null uri and 0 when no value parses.
            return -1;
        }
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static float getFloat(Uri uri, String... keys) {
        if (uri == null) {
            // Same sentinels as getLong: -1 for a null uri and 0 when no value parses.
            return -1;
        }
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                try {
                    return Float.parseFloat(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static int getIntDefault1(Uri uri, String... keys) {
        if (uri == null) {
            // Unlike the other getters, both a null uri and a miss fall back to 1.
            return 1;
        }
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

    /**
     * Sets the query parameter name of url to value, which is given plain and encoded once. When an
     * earlier value of that name and value are both JSON objects, value's keys are merged into the
     * earlier one (value wins on a clash); else the earlier value is dropped. The other parameters
     * and the fragment stay. A null or empty url is returned as it is.
     */
    public static String addQueryParameterDecodeValue(String url, String name, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Only the first value of a repeated name is read, already decoded by Uri.
        String earlier = uri.getQueryParameter(name);
        if (earlier != null && value != null) {
            try {
                // For example, an earlier value of {"a":1,"b":2} merged with {"b":3} becomes
                // {"a":1,"b":3}.
                JSONObject merged = new JSONObject(earlier);
                JSONObject added = new JSONObject(value);
                for (Iterator<String> keys = added.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    merged.put(key, added.get(key));
                }
                value = merged.toString();
            } catch (JSONException e) {
                // Not both JSON objects: the new value replaces the earlier one.
            }
        }
        // The query is rebuilt so that name appears once, placed last. The other names keep their
        // order and repeated values.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                continue;
            }
            for (String v : uri.getQueryParameters(key)) {
                builder.appendQueryParameter(key, v);
            }
        }
        // appendQueryParameter encodes the value, which is why the value is expected to arrive
        // plain.
        return builder.appendQueryParameter(name, value).build().toString();
    }

    public static String decode(String encodeStr) {
        try {
            return URLDecoder.decode(encodeStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return encodeStr;
        }
    }
}
