/*
 * Wraps the Push client ID as a PushProvider: building one reports that ID, when non-empty, as a
 * token tagged "zy", while every provider callback is a no-op and intentFilter always returns
 * false.
 */
package com.global.live.push.zuiyou;

import android.content.Intent;
import android.text.TextUtils;

import cn.xiaochuan.push.Push;
import cn.xiaochuan.push.PushProvider;

public class ZYPush implements PushProvider {
    private ZYPush() {
        if (!TextUtils.isEmpty(Push.getClientId()))
            Push.getInstance().token("zy", Push.getClientId());
    }

    @Override
    public boolean intentFilter(Intent intent) {
        return false;
    }

    @Override
    public void register(String t) {

    }

    @Override
    public void unregister(String t) {

    }

    @Override
    public void pause(String t) {

    }

    @Override
    public void resume(String t) {

    }

    @Override
    public void cancel(int id) {

    }

    @Override
    public void cancelAll() {

    }

    /**
     * Each call constructs a fresh provider, so each call repeats the token report.
     */
    public static PushProvider instance() {
        return new ZYPush();
    }
}
