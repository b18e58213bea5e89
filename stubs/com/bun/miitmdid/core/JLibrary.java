// Stand-in for the MSA device-identifier (OAID) SDK (a device service, not served): its entry point reports that no identifier service is there.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public enum ReturnStatus {
        RETURN_OK,
        RETURN_NOT_SUPPORTED
    }

    public static ReturnStatus InitEntry(Context context) {
        return ReturnStatus.RETURN_NOT_SUPPORTED;
    }
}
