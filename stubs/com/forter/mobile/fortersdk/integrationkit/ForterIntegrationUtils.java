// Stand-in for the Forter fraud SDK (a fraud-scoring service, not served): the device id is the platform's Android id.
package com.forter.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.provider.Settings;

public class ForterIntegrationUtils {
    public static String getDeviceUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
