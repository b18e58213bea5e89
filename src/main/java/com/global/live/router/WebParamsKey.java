/*
 * Holds parameter key names as public static final string constants, each set to a short lowercase
 * text. The class has no methods and no state, so code that stores a parameter and code that reads
 * it can share the same key text.
 */
package com.global.live.router;

public class WebParamsKey {
    public final static String KEY_TITLE = "title";
    public final static String KEY_URL_ENCODE = "url_encode";
    //是否开启webview全屏显示
    public final static String KEY_FULLSCREEN = "full_screen";

    public final static String KEY_SUPPORT_SWIPE_BACK = "support_swipe_back";
    public final static String KEY_SUPPORT_ALL_SCHEME = "support_all_scheme";
    public final static String KEY_SUPPORT_PAY_SCHEME = "support_pay_scheme";
    public final static String KEY_THIRD_GAME_CHANNEL = "third_game_channel";
    public final static String KEY_THIRD_GAME_GID  = "third_game_gid";
    public final static String KEY_SUPPORT_DOWNLOAD_APK  = "support_download_apk";
    public final static String KEY_SUPPORT_CHANGE_PASSWORD  = "support_change_password";
    public final static String KEY_IS_DARK = "is_dark";
    public final static String KEY_LOADING_TIME_PAGE = "loading_time_page";
    public final static String KEY_SUPPORT_UNREGISTER_ACCOUNT = "support_unregister_account";
    public final static String KEY_SUPPORT_YOUNG_MODE = "support_young_mode";
    public final static String KEY_SUPPORT_SDW_SHARE = "support_sdw_share";

    /**
     * The next three keys carry the target address, a request and extra data. KEY_EXT_DATA maps to
     * the shorter text ext, not ext_data.
     */
    public final static String KEY_URL = "url";
    public final static String KEY_REQUEST = "request";
    public final static String KEY_EXT_DATA = "ext";

    /**
     * Unlike the other keys, this value keeps a key_ prefix in its text.
     */
    public final static String KEY_BUNDLES = "key_bundle";
}
