package com.solvevio.network.receiver;

import com.solvevio.common.base.BaseApplication;
import com.xl.basic.coreutils.net.NetworkHelper;

/** Whether the device has a network connection now. */
public final class NetworkMonitor {
    private NetworkMonitor() {
    }

    public static boolean isNetworkConnected() {
        return NetworkHelper.isNetworkAvailable(BaseApplication.getAppContext());
    }
}
