// Stand-in for the multipath network-acceleration SDK's log-upload plugin (uploads to the SDK maker's service, unreachable): keeps its sign, uploads nothing.
package com.android.logupload;

import android.content.Context;

import com.android.linkboost.multi.LogPlugin;

public class TXLogPlugin implements LogPlugin {
    private final Context context;
    private String appId;
    private String deviceId;
    private String sign;

    public TXLogPlugin(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSign(String appId, String deviceId, String sign) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.sign = sign;
    }
}
