package com.global.base.utils;

import com.global.live.utils.UIUtils;

/**
 * Pixel sizes used often by the live screens, worked out once from the screen density (UIUtils
 * is set up when the app starts), and the bar heights that the main screen measures.
 */
public class UIPxUtils {

    public static final int CC_12 = 0xFF2AF26A;

    public static int dp2 = UIUtils.dpToPx(2f);
    public static int dp3 = UIUtils.dpToPx(3f);
    public static int dp4 = UIUtils.dpToPx(4f);
    public static int dp6 = UIUtils.dpToPx(6f);
    public static int dp9 = UIUtils.dpToPx(9f);
    public static int dp10 = UIUtils.dpToPx(10f);
    public static int dp12 = UIUtils.dpToPx(12f);
    public static int dp14 = UIUtils.dpToPx(14f);
    public static int dp40 = UIUtils.dpToPx(40f);
    public static int dp44 = UIUtils.dpToPx(44f);
    public static int dp66 = UIUtils.dpToPx(66f);
    public static int dp80 = UIUtils.dpToPx(80f);
    public static int dp113 = UIUtils.dpToPx(113f);
    public static int dp120 = UIUtils.dpToPx(120f);
    public static int dp132 = UIUtils.dpToPx(132f);
    public static float dp9f = UIUtils.dpToPxF(9f);
    public static float dp14f = UIUtils.dpToPxF(14f);
    public static float dp16f = UIUtils.dpToPxF(16f);
    public static float dp18F = UIUtils.dpToPxF(18f);
    public static float dp24f = UIUtils.dpToPxF(24f);

    public static int mainBottomTabHeight;
    private static int navHeight;
    private static int statusBarsHeight;

    public static int getDp3() { return dp3; }
    public static int getDp6() { return dp6; }
    public static int getDp8() { return UIUtils.dpToPx(8f); }
    public static int getDp10() { return dp10; }
    public static int getDp15() { return UIUtils.dpToPx(15f); }
    public static int getDp16() { return UIUtils.dpToPx(16f); }
    public static int getDp29() { return UIUtils.dpToPx(29f); }
    public static int getDp80() { return dp80; }
    public static float getDp14f() { return dp14f; }
    public static float getDp16f() { return dp16f; }
    public static float getDp24f() { return dp24f; }

    public static int getMainBottomTabHeight() { return mainBottomTabHeight; }
    public static void setMainBottomTabHeight(int height) { mainBottomTabHeight = height; }
    public static int getNavHeight() { return navHeight; }
    public static void setNavHeight(int height) { navHeight = height; }
    public static int getStatusBarsHeight() { return statusBarsHeight; }
    public static void setStatusBarsHeight(int height) { statusBarsHeight = height; }

    /** The sheet background gradient, start to end; reversed under a right-to-left layout. */
    public static int[] getDialogBgColors() {
        int start = 0xFF550BF8;
        int end = 0xFF7526F6;
        return Language2Util.isRtl() ? new int[]{end, start} : new int[]{start, end};
    }
}
