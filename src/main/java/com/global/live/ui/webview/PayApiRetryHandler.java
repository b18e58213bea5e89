/*
 * Stores each failed order confirm as a JSON string in a private SharedPreferences file, keyed by
 * order id, and sends them again later. save writes one entry. confirmApi walks all entries and
 * sends each through LiveApi.liveOrderConfirm. It removes an entry when the server accepts it or
 * when its value no longer parses. A failed resend leaves the entry for the next confirmApi call.
 */
package com.global.live.ui.webview;

import android.content.Context;
import android.content.SharedPreferences;

import com.global.live.api.live.LiveApi;
import com.solvevio.common.base.BaseApplication;

import org.json.JSONObject;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the order confirms that failed after a paid purchase (kept by PayHandler) and sends them
 * again; each is dropped once the server took it.
 */
public class PayApiRetryHandler {
    private static final String PREFS = "pay_confirm_retry";

    /**
     * The order id becomes the preference key, so a null one is dropped; a JSON error while
     * building the entry is swallowed and nothing is written.
     */
    static void save(String orderId, String outOrderId, String token, String productId) {
        if (orderId == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("order_id", orderId);
            json.put("out_order_id", outOrderId);
            json.put("purchase_token", token);
            json.put("productId", productId);
            // Keyed by order id, so a second failure for the same order replaces the first entry
            // rather than adding one.
            prefs(BaseApplication.getAppContext()).edit().putString(orderId, json.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Sends every kept confirm again. */
    public void confirmApi(Context context) {
        SharedPreferences prefs = prefs(context.getApplicationContext());
        LiveApi api = new LiveApi();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            final String key = entry.getKey();
            JSONObject json;
            try {
                json = new JSONObject(String.valueOf(entry.getValue()));
            } catch (Exception e) {
                // An entry that does not parse can never be sent, so it is removed instead of
                // kept.
                prefs.edit().remove(key).apply();
                continue;
            }
            // A missing field is passed as null. Requests for all entries start at once without
            // waiting on each other. The removal runs on the main thread; an error leaves the
            // entry.
            api.liveOrderConfirm(json.optString("order_id", null), json.optString("out_order_id", null),
                            PayHandler.PAY_TYPE, json.optString("purchase_token", null), json.optString("productId", null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> prefs.edit().remove(key).apply(), e -> {
                    });
        }
    }
}
