/*
 * Each check compares Build fields against maker names; the Flyme check also looks at the display
 * string.
 */
package com.solvevio.rom;

import android.os.Build;

/** Which maker's system the device runs, from its build fields. */
public final class ROM {
    private ROM() {
    }

    private static boolean is(String name) {
        // Case-insensitive, and a match on either the manufacturer or the brand is enough; a null
        // field simply does not match.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMIUI() {
        return is("Xiaomi") || is("Redmi");
    }

    public static boolean isFlyme() {
        // A device is also counted as Flyme when its Build.DISPLAY contains "flyme" in any case.
        return is("Meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean isHuawei() {
        return is("Huawei") || is("Honor");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }
}
