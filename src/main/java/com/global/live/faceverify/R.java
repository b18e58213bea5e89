package com.global.live.faceverify;

public final class R {
    private R() {
    }

    public static final class id {
        public static int benefit_exposure = 2131362003;
        public static int benefit_gift = 2131362004;
        public static int benefit_live = 2131362005;
        public static int benefit_trust = 2131362006;
        public static int cl_sheet_content = 2131362191;
        public static int dim_view = 2131362321;
        public static int iv_avatar = 2131363403;
        public static int iv_close = 2131363506;
        public static int iv_icon = 2131363735;
        public static int iv_notice_icon = 2131363914;
        public static int layout_sheet_dialog = 2131364384;
        public static int titleView = 2131365931;
        public static int tv_benefit_desc = 2131366053;
        public static int tv_benefit_title = 2131366054;
        public static int tv_cancel = 2131366115;
        public static int tv_confirm = 2131366174;
        public static int tv_content = 2131366180;
        public static int tv_notice_content = 2131366777;
        public static int tv_notice_title = 2131366778;
        public static int tv_privacy = 2131366904;
        public static int tv_tip_desc = 2131367306;
        public static int tv_tip_title = 2131367308;
        public static int tv_title = 2131367310;
        public static int tv_verify = 2131367407;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ali_face_verify = 2131558430;
        public static int item_ali_face_verify_benefit = 2131558692;
        public static int sheet_face_verify_result = 2131559367;

        private layout() {
        }
    }
}
