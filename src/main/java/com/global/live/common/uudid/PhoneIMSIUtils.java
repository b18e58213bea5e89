/*
 * Reads the SIM subscriber ID (IMSI) and the network operator name from the system
 * TelephonyManager, but only once READ_PHONE_STATE is confirmed as granted, and keeps each result
 * in its own static field. A cached value is returned only when it is non-empty. A denied
 * permission, an empty answer or a swallowed Throwable therefore leaves the field empty, and the
 * next call queries the telephony service again.
 */
package com.global.live.common.uudid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solvevio.common.base.BaseApplication;

public class PhoneIMSIUtils {
    private  static String sIMSI="";
    private static String sNetworkOperatorCode="";
    private static String sNetworkOperatorName="";
    /**
     * 获取 IMSI
     */
    public static String getIMSI() {
        // A non-empty cache wins; an empty string falls through and retries the whole permission
        // check and lookup.
        if(!TextUtils.isEmpty(sIMSI)){
            return sIMSI;
        }
        try {
            int readPhoneStatePermission = ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                    Manifest.permission.READ_PHONE_STATE);
            if (readPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // A null subscriber ID is stored as an empty string, so the cache check above
                // treats it as not yet read.
                sIMSI= tm.getSubscriberId() == null ? "" : tm.getSubscriberId();
            }
        } catch (Throwable t) {
        }
        return sIMSI;
    }


    /**
     * 获取 NetworkOperatorName
     */
    public static String getNetworkOperatorName() {
        if(!TextUtils.isEmpty(sNetworkOperatorName)){
            return sNetworkOperatorName;
        }
        try {
            int readPhoneStatePermission = ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                    Manifest.permission.READ_PHONE_STATE);
            if (readPhoneStatePermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Stored exactly as returned, with no null mapping; TextUtils.isEmpty treats null
                // like empty, so a null result is simply retried on the next call.
                sNetworkOperatorName = tm.getNetworkOperatorName();
            }
        } catch (Throwable t) {
        }
        return sNetworkOperatorName;
    }
}
