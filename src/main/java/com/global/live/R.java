package com.global.live;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_launcher_foreground_monochrome = 2131232162;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_background = 2131689473;

    public static int ic_launcher_foreground = 2131689474;

    public static int ic_launcher_round = 2131689475;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131887958;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131888051;

    public static int com_google_firebase_crashlytics_version_control_info = 2131888052;

    public static int default_web_client_id = 2131888151;

    public static int facebook_app_id = 2131888247;

    public static int facebook_client_token = 2131888248;

    public static int fb_login_protocol_scheme = 2131888296;

    public static int firebase_database_url = 2131888299;

    public static int gcm_defaultSenderId = 2131888325;

    public static int google_api_key = 2131888359;

    public static int google_app_id = 2131888360;

    public static int google_crash_reporting_api_key = 2131888361;

    public static int google_server_client_id = 2131888362;

    public static int google_storage_bucket = 2131888363;

    public static int project_id = 2131890048;

    private string() {}
  }
}
