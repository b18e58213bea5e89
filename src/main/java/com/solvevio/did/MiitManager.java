/*
 * Initializes JLibrary with a context and records in the static status flag whether that
 * succeeded, forcing the flag off on Samsung devices at API 29 and above.
 */
package com.solvevio.did;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.core.JLibrary;
import com.solvevio.components.log.Z;
import com.solvevio.rom.ROM;

public class MiitManager {
    static final String TAG = "MiitDid";
    /**
     * Ends true only when InitEntry returned RETURN_OK and the Samsung check did not apply; every
     * other outcome sets it false.
     */
    static boolean status = false;
    private static final String JLibraryStatus = "RETURN_OK";

    public static void attachBaseContext(Context context) {
        try {
            JLibrary.ReturnStatus statusReturn = JLibrary.InitEntry(context);
            // A null return status counts as failure, as does any status whose string form is not
            // RETURN_OK.
            status = statusReturn != null && JLibraryStatus.equals(statusReturn.toString());

            if (ROM.isSamsung() && Build.VERSION.SDK_INT > 28) {
                Z.e(TAG, "android Q disable oaid");
                // OAID is turned off on Samsung devices above Android P
                status = false;
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors, so failures from InitEntry or the ROM check
            // end here with status false.
            Z.e(TAG, throwable);
            status = false;
        }

    }
}
