package com.global.resource;

// String resource identifiers, each mapped to a fixed resource number.
// Generated resource class R. The nested string class maps string resource names to their
// numeric identifiers.
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int zy_popup_exit = 2130772067;
        public static int zy_popup_enter = 2130772066;
        public static int zy_out_none = 2130772065;
        public static int vip_come_back_in = 2130772064;
        public static int video_bottom_out = 2130772063;
        public static int video_bottom_in = 2130772062;
        public static int top_dialog_out_accelerate = 2130772057;
        public static int top_dialog_out200 = 2130772056;
        public static int top_dialog_out = 2130772055;
        public static int top_dialog_in = 2130772054;
        public static int swipe_slide_out_right2 = 2130772052;
        public static int swipe_slide_out_right = 2130772051;
        public static int swipe_slide_out_left2 = 2130772050;
        public static int swipe_slide_in_right = 2130772049;
        public static int swipe_slide_in_left = 2130772048;
        public static int swipe_out_bottom = 2130772047;
        public static int swipe_in_bottom = 2130772046;
        public static int slide_out_bottom_slow = 2130772045;
        public static int slide_out_bottom = 2130772044;
        public static int slide_in_bottom = 2130772043;
        public static int shake = 2130772042;
        public static int scale_in = 2130772041;
        public static int no_anim_out = 2130772038;
        public static int no_anim_in = 2130772037;
        public static int no_anim = 2130772036;
        public static int new_user_stimulate_scale_in = 2130772035;
        public static int new_user_stimulate_ok_scale = 2130772034;
        public static int luck_level_recover_pag_out = 2130772022;
        public static int luck_level_recover_out = 2130772021;
        public static int luck_level_recover_botton_in = 2130772020;
        public static int luck_level_recover_anima = 2130772019;
        public static int get_first_charge_chip = 2130772014;
        public static int fc_sheet_enter = 2130772012;
        public static int fade_anim_out = 2130772011;
        public static int fade_anim_in = 2130772010;
        public static int equity_box_mes_enter = 2130772009;
        public static int cycle = 2130772001;
        public static int bottom_out = 2130771988;
        public static int bottom_in = 2130771987;
        public static int anim_marquee_out = 2130771986;
        public static int anim_marquee_in = 2130771985;
        public static int alpha_out2 = 2130771984;
        public static int alpha_out = 2130771983;
        public static int alpha_in3 = 2130771982;
        public static int alpha_in2 = 2130771981;
        public static int alpha_in = 2130771980;
    }

    public static final class attr {
        private attr() {}

        public static int userMaxWidth = 2130970350;
        public static int userMaxLines = 2130970349;
        public static int userIncludeFontPadding = 2130970348;
        public static int userGradeTextSize = 2130970347;
        public static int toolbarTitleTextProtoKey = 2130970277;
        public static int toolbarTitleText = 2130970276;
        public static int toolbarTitleColor = 2130970275;
        public static int toolbarRightTextProtoKey = 2130970272;
        public static int toolbarRightText = 2130970271;
        public static int toolbarRightImg2 = 2130970270;
        public static int toolbarRightImg = 2130970269;
        public static int toolbarRightColor = 2130970268;
        public static int toolbarLeftTextProtoKey = 2130970266;
        public static int toolbarLeftText = 2130970265;
        public static int toolbarLeftImgVisibility = 2130970264;
        public static int toolbarLeftImg = 2130970263;
        public static int textSize = 2130970208;
        public static int textIsDisplayable = 2130970202;
        public static int textColor = 2130970189;
        public static int tapToRetry = 2130970103;
        public static int style = 2130970046;
        public static int strokeSize = 2130970044;
        public static int strokeColor = 2130970043;
        public static int stopColor = 2130970042;
        public static int startPercent = 2130970027;
        public static int startColor = 2130970019;
        public static int startAngle = 2130970018;
        public static int scale_Type = 2130969869;
        public static int scaleType = 2130969868;
        public static int roundedRadiusRightTop = 2130969860;
        public static int roundedRadiusRightBottom = 2130969859;
        public static int roundedRadiusLeftTop = 2130969858;
        public static int roundedRadiusLeftBottom = 2130969857;
        public static int roundedRadius = 2130969856;
        public static int roundWidth = 2130969853;
        public static int roundProgressColor = 2130969848;
        public static int roundColor = 2130969846;
        public static int rightTextProtoKey = 2130969837;
        public static int rightTextHintProtoKey = 2130969836;
        public static int rightTextHint = 2130969835;
        public static int rightTextFakeBoldText = 2130969834;
        public static int rightTextColor = 2130969833;
        public static int rightText = 2130969832;
        public static int rightImage = 2130969831;
        public static int ratioMatch = 2130969795;
        public static int ratio = 2130969794;
        public static int radiusWidth = 2130969789;
        public static int radiusStrokeColor = 2130969788;
        public static int radiusMatch = 2130969787;
        public static int radiusFillColor = 2130969786;
        public static int protoKey = 2130969777;
        public static int pag_repeatCount = 2130969718;
        public static int pag_fileName = 2130969717;
        public static int overlayColor = 2130969706;
        public static int optimizeDisplay = 2130969700;
        public static int openStrokeColors = 2130969697;
        public static int max_select = 2130969611;
        public static int max_line = 2130969610;
        public static int max = 2130969597;
        public static int mRoundMode = 2130969545;
        public static int lineVisibility = 2130969500;
        public static int leftTextStatus = 2130969493;
        public static int leftTextProtoKey = 2130969492;
        public static int leftTextFakeBoldText = 2130969491;
        public static int leftTextDesc = 2130969490;
        public static int leftTextColor = 2130969489;
        public static int leftText = 2130969488;
        public static int leftImage = 2130969487;
        public static int lableMatch = 2130969380;
        public static int labelStrokeMatch = 2130969377;
        public static int isStrokeCover = 2130969335;
        public static int isShowText = 2130969334;
        public static int isSelected = 2130969333;
        public static int is_try = 2130969338;
        public static int is_linear_horizontal = 2130969337;
        public static int is_grid = 2130969336;
        public static int isDotted = 2130969327;
        public static int initScaleType = 2130969323;
        public static int hintProtoKey = 2130969272;
        public static int gs_strokeWidth = 2130969253;
        public static int gs_strokeStartColor = 2130969252;
        public static int gs_strokeEndColor = 2130969251;
        public static int gs_orientation = 2130969250;
        public static int gs_cornerRadius = 2130969249;
        public static int gs_bgColor = 2130969248;
        public static int grid_span_count = 2130969243;
        public static int gravityVertical = 2130969235;
        public static int gravityHorizontal = 2130969234;
        public static int fakeBoldText = 2130969167;
        public static int failureImageInitScaleType = 2130969165;
        public static int failureImage = 2130969164;
        public static int endAlpha = 2130969094;
        public static int drawRadius = 2130969062;
        public static int downsampleFactor = 2130969057;
        public static int customSsivId = 2130969019;
        public static int blurRadius = 2130968738;
        public static int bg_type = 2130968736;
        public static int backgroundStrokeSize = 2130968681;
        public static int backgroundStrokeColor = 2130968680;
        public static int auto_Play = 2130968667;
        public static int aspectRatio = 2130968653;
        public static int animDuration = 2130968641;
        public static int aniColor = 2130968640;
    }

    public static final class color {
        private color() {}

        public static int transparent = 2131100878;
        public static int status_bar_color = 2131100829;
        public static int selector_select_kind_light_pro = 2131100828;
        public static int selector_select_kind = 2131100827;
        public static int selector_pk_textcolor = 2131100826;
        public static int selector_live_gift_title_color = 2131100825;
        public static int selector_live_create_tag_text_color = 2131100824;
        public static int selector_good_reviews = 2131100823;
        public static int selector_ct13_or_cb = 2131100822;
        public static int selector_color_gradient_send = 2131100821;
        public static int selector_cmsd_or_ct5 = 2131100820;
        public static int selector_cmsd_or_cg3 = 2131100819;
        public static int selector_cmpro_or_ct6 = 2131100818;
        public static int selector_cmpro_or_ct4 = 2131100817;
        public static int selector_cmpro_or_cg4 = 2131100816;
        public static int selector_cmpro_or_cb = 2131100815;
        public static int selector_cmpro08_or_cl3 = 2131100814;
        public static int selector_cmnew_or_cg = 2131100813;
        public static int selector_cm_or_ct6 = 2131100812;
        public static int selector_cm_or_ct4 = 2131100810;
        public static int selector_cm_or_cm50 = 2131100809;
        public static int selector_cm_or_cm30 = 2131100808;
        public static int selector_cm_or_cg6 = 2131100806;
        public static int selector_cm_or_cg3 = 2131100804;
        public static int selector_cm_or_cg = 2131100803;
        public static int selector_cm_or_cb10 = 2131100801;
        public static int selector_cm_game_or_cg3 = 2131100799;
        public static int selector_cm_game_or_cg = 2131100798;
        public static int selector_cm9_or_ct5 = 2131100797;
        public static int selector_cm60_or_ct4 = 2131100795;
        public static int selector_cc74_or_cb = 2131100794;
        public static int selector_cb_or_tran = 2131100793;
        public static int selector_cb_or_ct5 = 2131100791;
        public static int selector_cb_or_ct4 = 2131100790;
        public static int selector_cb_or_ct2 = 2131100789;
        public static int selector_cb_or_ct13 = 2131100788;
        public static int selector_cb_or_cm = 2131100787;
        public static int selector_cb_or_cb50 = 2131100786;
        public static int ripple_color = 2131100779;
        public static int pk_song_red = 2131100769;
        public static int pk_song_blue = 2131100768;
        public static int main_indicaior_text_color_selector = 2131100543;
        public static int live_yellow = 2131100105;
        public static int live_white_94 = 2131100104;
        public static int live_white_90 = 2131100103;
        public static int live_white_80 = 2131100102;
        public static int live_white_8 = 2131100101;
        public static int live_white_75 = 2131100100;
        public static int live_white_70 = 2131100099;
        public static int live_white_69 = 2131100098;
        public static int live_white_60 = 2131100097;
        public static int live_white_6 = 2131100096;
        public static int live_white_59 = 2131100095;
        public static int live_white_50 = 2131100094;
        public static int live_white_5 = 2131100093;
        public static int live_white_40 = 2131100092;
        public static int live_white_30 = 2131100091;
        public static int live_white_20 = 2131100090;
        public static int live_white_16 = 2131100089;
        public static int live_white_15 = 2131100088;
        public static int live_white_14 = 2131100087;
        public static int live_white_13 = 2131100086;
        public static int live_white_12 = 2131100085;
        public static int live_white_10 = 2131100084;
        public static int live_white_0 = 2131100083;
        public static int live_white = 2131100082;
        public static int live_red_30 = 2131100081;
        public static int live_red_1 = 2131100080;
        public static int live_red_0 = 2131100079;
        public static int live_red = 2131100078;
        public static int live_pink = 2131100077;
        public static int live_pannel_3 = 2131100076;
        public static int live_pannel = 2131100075;
        public static int live_gift_pannel = 2131100074;
        public static int live_deep_blue_0 = 2131100073;
        public static int live_deep_blue = 2131100072;
        public static int live_blue_30 = 2131100070;
        public static int live_blue_0 = 2131100069;
        public static int live_black_90 = 2131100068;
        public static int live_black_80 = 2131100067;
        public static int live_black_75 = 2131100066;
        public static int live_black_70 = 2131100065;
        public static int live_black_60 = 2131100064;
        public static int live_black_6 = 2131100063;
        public static int live_black_50 = 2131100062;
        public static int live_black_5 = 2131100061;
        public static int live_black_40 = 2131100060;
        public static int live_black_4 = 2131100059;
        public static int live_black_30 = 2131100058;
        public static int live_black_25 = 2131100057;
        public static int live_black_20 = 2131100056;
        public static int live_black_15 = 2131100055;
        public static int live_black_14 = 2131100054;
        public static int live_black_12 = 2131100053;
        public static int live_black_10 = 2131100052;
        public static int live_black_0 = 2131100051;
        public static int live_black = 2131100050;
        public static int live_SD_RED = 2131100049;
        public static int live_CT_2 = 2131100048;
        public static int image_placeholder = 2131100047;
        public static int high_rich_user_text_title = 2131100022;
        public static int high_rich_user_text_submit = 2131100021;
        public static int gift_wall_tv_illustrated = 2131100020;
        public static int gift_wall_star_upgrade = 2131100019;
        public static int gift_wall_star_bg = 2131100018;
        public static int gift_wall_star = 2131100017;
        public static int gift_wall_more_bg = 2131100016;
        public static int game_score_time_count_down = 2131100015;
        public static int game_score_amount = 2131100014;
        public static int colorPrimaryDark = 2131099929;
        public static int colorPrimary = 2131099928;
        public static int colorAccent = 2131099927;
        public static int chat_bg = 2131099926;
        public static int blue_20 = 2131099907;
        public static int black = 2131099906;
        public static int USER_TAG_B_5 = 2131099872;
        public static int USER_TAG_B_4 = 2131099871;
        public static int USER_TAG_B_3 = 2131099870;
        public static int USER_TAG_B_2 = 2131099869;
        public static int USER_TAG_B_1 = 2131099868;
        public static int USER_ADD_TAG_T_6 = 2131099867;
        public static int USER_ADD_TAG_T_5 = 2131099866;
        public static int USER_ADD_TAG_T_4 = 2131099865;
        public static int USER_ADD_TAG_T_3 = 2131099864;
        public static int USER_ADD_TAG_T_2 = 2131099863;
        public static int USER_ADD_TAG_T_1 = 2131099862;
        public static int USER_ADD_TAG_B_6 = 2131099861;
        public static int USER_ADD_TAG_B_5 = 2131099860;
        public static int USER_ADD_TAG_B_4 = 2131099859;
        public static int USER_ADD_TAG_B_3 = 2131099858;
        public static int USER_ADD_TAG_B_2 = 2131099857;
        public static int USER_ADD_TAG_B_1 = 2131099856;
        public static int CT_live_5 = 2131099855;
        public static int CT_live_3 = 2131099854;
        public static int CT_SD5 = 2131099853;
        public static int CT_SD4 = 2131099852;
        public static int CT_SD3 = 2131099851;
        public static int CT_SD2 = 2131099850;
        public static int CT_SD1 = 2131099849;
        public static int CT_9 = 2131099848;
        public static int CT_8 = 2131099847;
        public static int CT_7 = 2131099846;
        public static int CT_6 = 2131099845;
        public static int CT_5_live = 2131099844;
        public static int CT_5 = 2131099843;
        public static int CT_4_60 = 2131099842;
        public static int CT_4_30 = 2131099841;
        public static int CT_4_20 = 2131099840;
        public static int CT_4 = 2131099839;
        public static int CT_3_live = 2131099838;
        public static int CT_3 = 2131099837;
        public static int CT_2_live = 2131099836;
        public static int CT_23 = 2131099835;
        public static int CT_22 = 2131099834;
        public static int CT_21 = 2131099833;
        public static int CT_20 = 2131099832;
        public static int CT_2 = 2131099831;
        public static int CT_1_60 = 2131099830;
        public static int CT_1_20 = 2131099829;
        public static int CT_19 = 2131099828;
        public static int CT_18 = 2131099827;
        public static int CT_17 = 2131099826;
        public static int CT_16 = 2131099825;
        public static int CT_15 = 2131099824;
        public static int CT_14 = 2131099823;
        public static int CT_13 = 2131099822;
        public static int CT_12 = 2131099821;
        public static int CT_10 = 2131099820;
        public static int CT_1 = 2131099819;
        public static int CM_SD_60 = 2131099818;
        public static int CM_SD_50 = 2131099817;
        public static int CM_SD_30 = 2131099816;
        public static int CM_SD_25 = 2131099815;
        public static int CM_SD_20 = 2131099814;
        public static int CM_SD_15 = 2131099813;
        public static int CM_SD_10 = 2131099812;
        public static int CM_SD_08 = 2131099811;
        public static int CM_SD_055 = 2131099810;
        public static int CM_SD = 2131099809;
        public static int CM_PRO_80 = 2131099808;
        public static int CM_PRO_65 = 2131099807;
        public static int CM_PRO_60 = 2131099806;
        public static int CM_PRO_12 = 2131099805;
        public static int CM_PRO_10 = 2131099804;
        public static int CM_PRO_09 = 2131099803;
        public static int CM_PRO_08 = 2131099802;
        public static int CM_PRO_05 = 2131099801;
        public static int CM_PRO = 2131099800;
        public static int CM_NEW_08 = 2131099799;
        public static int CM_NEW = 2131099798;
        public static int CM_GAME_60 = 2131099797;
        public static int CM_GAME_08 = 2131099796;
        public static int CM_GAME2 = 2131099795;
        public static int CM_GAME = 2131099794;
        public static int CM_Alpha_5 = 2131099793;
        public static int CM_A_8 = 2131099792;
        public static int CM_A_50 = 2131099791;
        public static int CM_9 = 2131099790;
        public static int CM_60 = 2131099789;
        public static int CM_50 = 2131099788;
        public static int CM_4 = 2131099787;
        public static int CM_3_20 = 2131099786;
        public static int CM_30 = 2131099785;
        public static int CM_29 = 2131099784;
        public static int CM_28 = 2131099783;
        public static int CM_27 = 2131099782;
        public static int CM_26_60 = 2131099781;
        public static int CM_26_12 = 2131099780;
        public static int CM_25_20 = 2131099779;
        public static int CM_25 = 2131099778;
        public static int CM_24 = 2131099777;
        public static int CM_23 = 2131099776;
        public static int CM_22 = 2131099775;
        public static int CM_21 = 2131099774;
        public static int CM_2 = 2131099773;
        public static int CM_19 = 2131099772;
        public static int CM_18 = 2131099771;
        public static int CM_17 = 2131099770;
        public static int CM_16 = 2131099769;
        public static int CM_15 = 2131099768;
        public static int CM_13 = 2131099767;
        public static int CM_12 = 2131099766;
        public static int CM_11 = 2131099765;
        public static int CM_10 = 2131099764;
        public static int CM_1 = 2131099763;
        public static int CM_08 = 2131099762;
        public static int CM = 2131099761;
        public static int CL_5 = 2131099760;
        public static int CL_4 = 2131099759;
        public static int CL_3_live = 2131099758;
        public static int CL_3 = 2131099757;
        public static int CL_2 = 2131099756;
        public static int CL_1_live = 2131099755;
        public static int CL_1_20 = 2131099754;
        public static int CL_1_10 = 2131099753;
        public static int CL_1 = 2131099752;
        public static int CLV_6 = 2131099751;
        public static int CLV_30 = 2131099750;
        public static int CLV_16 = 2131099749;
        public static int CLV_0 = 2131099748;
        public static int CL = 2131099747;
        public static int CG_9 = 2131099746;
        public static int CG_8 = 2131099745;
        public static int CG_7 = 2131099744;
        public static int CG_6 = 2131099743;
        public static int CG_5 = 2131099742;
        public static int CG_3 = 2131099741;
        public static int CG_20 = 2131099740;
        public static int CG_13 = 2131099739;
        public static int CG_12 = 2131099738;
        public static int CG_11 = 2131099737;
        public static int CG_10 = 2131099736;
        public static int CG2 = 2131099735;
        public static int CG = 2131099734;
        public static int CC_GIRL = 2131099733;
        public static int CC_BOY = 2131099732;
        public static int CC_91 = 2131099731;
        public static int CC_90 = 2131099730;
        public static int CC_9 = 2131099729;
        public static int CC_89 = 2131099728;
        public static int CC_88 = 2131099727;
        public static int CC_87 = 2131099726;
        public static int CC_86 = 2131099725;
        public static int CC_85 = 2131099724;
        public static int CC_84 = 2131099723;
        public static int CC_83_50 = 2131099722;
        public static int CC_83 = 2131099721;
        public static int CC_82_50 = 2131099720;
        public static int CC_82 = 2131099719;
        public static int CC_81 = 2131099718;
        public static int CC_80 = 2131099717;
        public static int CC_8 = 2131099716;
        public static int CC_79 = 2131099715;
        public static int CC_78 = 2131099714;
        public static int CC_77 = 2131099713;
        public static int CC_76 = 2131099712;
        public static int CC_75 = 2131099711;
        public static int CC_74 = 2131099710;
        public static int CC_73 = 2131099709;
        public static int CC_72 = 2131099708;
        public static int CC_71 = 2131099707;
        public static int CC_70 = 2131099706;
        public static int CC_7 = 2131099705;
        public static int CC_69 = 2131099704;
        public static int CC_68 = 2131099703;
        public static int CC_67 = 2131099702;
        public static int CC_66 = 2131099701;
        public static int CC_65 = 2131099700;
        public static int CC_64 = 2131099699;
        public static int CC_63 = 2131099698;
        public static int CC_62 = 2131099697;
        public static int CC_61 = 2131099696;
        public static int CC_60 = 2131099695;
        public static int CC_6 = 2131099694;
        public static int CC_59 = 2131099693;
        public static int CC_58 = 2131099692;
        public static int CC_56 = 2131099691;
        public static int CC_55 = 2131099690;
        public static int CC_54 = 2131099689;
        public static int CC_53 = 2131099688;
        public static int CC_52 = 2131099687;
        public static int CC_51 = 2131099686;
        public static int CC_50 = 2131099685;
        public static int CC_5 = 2131099684;
        public static int CC_49 = 2131099683;
        public static int CC_48 = 2131099682;
        public static int CC_47 = 2131099681;
        public static int CC_45 = 2131099680;
        public static int CC_4 = 2131099679;
        public static int CC_38 = 2131099678;
        public static int CC_37 = 2131099677;
        public static int CC_34 = 2131099676;
        public static int CC_33 = 2131099675;
        public static int CC_32 = 2131099674;
        public static int CC_31 = 2131099673;
        public static int CC_3 = 2131099672;
        public static int CC_29 = 2131099671;
        public static int CC_28 = 2131099670;
        public static int CC_27 = 2131099669;
        public static int CC_26 = 2131099668;
        public static int CC_25 = 2131099667;
        public static int CC_23 = 2131099666;
        public static int CC_22 = 2131099665;
        public static int CC_21 = 2131099664;
        public static int CC_20 = 2131099663;
        public static int CC_19 = 2131099662;
        public static int CC_18 = 2131099661;
        public static int CC_17 = 2131099660;
        public static int CC_16 = 2131099659;
        public static int CC_15 = 2131099658;
        public static int CC_14 = 2131099657;
        public static int CC_13 = 2131099656;
        public static int CC_12 = 2131099655;
        public static int CC_11 = 2131099654;
        public static int CC_102 = 2131099653;
        public static int CC_101 = 2131099652;
        public static int CC_1 = 2131099651;
        public static int CB_black = 2131099650;
        public static int CB_2 = 2131099649;
        public static int CB = 2131099648;
    }

    public static final class drawable {
        private drawable() {}

    public static int ic_chat_filter_received = 0x7f0802d1;

    public static int ic_chat_filter_received_unselect = 0x7f0802d2;

    public static int ic_chat_filter_reception_all = 0x7f0802d3;

    public static int ic_chat_filter_reception_ing = 0x7f0802d4;

    public static int ic_chat_filter_reception_received = 0x7f0802d5;

    public static int ic_chat_filter_reception_reply = 0x7f0802d6;

    public static int ic_chat_filter_reception_soon = 0x7f0802d7;

    public static int ic_chat_filter_reply = 0x7f0802d8;

    public static int ic_chat_filter_reply_unselect = 0x7f0802d9;

    public static int ic_chat_filter_soon = 0x7f0802da;

    public static int ic_chat_filter_soon_unselect = 0x7f0802db;

    public static int ic_chat_filter_union = 0x7f0802dc;

    public static int ic_chat_filter_union_unselect = 0x7f0802dd;

    public static int ic_chat_follow = 0x7f0802de;

    public static int ic_chat_game_more = 0x7f0802df;

    public static int ic_chat_group_dnd_close = 0x7f0802e0;

    public static int ic_chat_group_dnd_open = 0x7f0802e1;

    public static int ic_chat_group_family_integral = 0x7f0802e2;

    public static int ic_chat_group_family_treasury = 0x7f0802e3;

    public static int ic_chat_group_invite = 0x7f0802e4;

    public static int ic_chat_group_visitors = 0x7f0802e6;

    public static int ic_chat_im_disturb = 0x7f0802e7;

    public static int ic_chat_intimacy_icon_medal = 0x7f0802e8;

    public static int ic_chat_intimacy_icon_ring = 0x7f0802e9;

    public static int ic_chat_intimacy_label = 0x7f0802ea;

    public static int ic_chat_intimacy_label_rtl = 0x7f0802eb;

    public static int ic_chat_invite_bg = 0x7f0802ec;

    public static int ic_chat_invite_chat_bizcard = 0x7f0802ed;

    public static int ic_chat_invite_chat_group_un = 0x7f0802ee;

    public static int ic_chat_invite_chat_quick = 0x7f0802ef;

    public static int ic_chat_invite_chat_share = 0x7f0802f0;

    public static int ic_chat_level_a = 0x7f0802f3;

    public static int ic_chat_level_b = 0x7f0802f4;

    public static int ic_chat_level_c = 0x7f0802f5;

    public static int ic_chat_level_s = 0x7f0802f6;

    public static int ic_chat_match_icon = 0x7f0802f8;

    public static int ic_chat_message_qa_enter_bg = 0x7f0802f9;

    public static int ic_chat_message_qa_enter_btn = 0x7f0802fa;

    public static int ic_chat_no_remind = 0x7f0802fb;

    public static int ic_chat_pending_relation_close = 0x7f0802fc;

    public static int ic_chat_pending_relation_next = 0x7f0802fd;

    public static int ic_chat_pending_relation_previous = 0x7f0802fe;

    public static int ic_chat_photo = 0x7f0802ff;

    public static int ic_chat_photo_lock = 0x7f080300;

    public static int ic_chat_popview = 0x7f080301;

    public static int ic_chat_quest = 0x7f080302;

    public static int ic_chat_quick_message_close = 0x7f080303;

    public static int ic_chat_report = 0x7f08030f;

    public static int ic_chat_right_arrow = 0x7f080310;

    public static int ic_chat_room_clear_msg = 0x7f080311;

    public static int ic_chat_send_dice = 0x7f080312;

    public static int ic_chat_send_gift = 0x7f080313;

    public static int ic_chat_switch_bg_close = 0x7f080314;

    public static int ic_chat_switch_bg_left = 0x7f080315;

    public static int ic_chat_switch_bg_mid = 0x7f080316;

    public static int ic_chat_switch_bg_open = 0x7f080317;

    public static int ic_chat_switch_bg_text = 0x7f080318;

    public static int ic_chat_touzi_1 = 0x7f080319;

    public static int ic_chat_touzi_2 = 0x7f08031a;

    public static int ic_chat_touzi_3 = 0x7f08031b;

    public static int ic_chat_touzi_4 = 0x7f08031c;

    public static int ic_chat_touzi_5 = 0x7f08031d;

    public static int ic_chat_touzi_6 = 0x7f08031e;

    public static int ic_chat_union_invite_room_arrow = 0x7f08031f;

    public static int ic_chat_union_invite_room_bg = 0x7f080320;

    public static int ic_chat_union_invite_room_btn = 0x7f080321;

    public static int ic_chat_union_invite_room_close = 0x7f080322;

    public static int ic_chat_union_invite_room_head_cover = 0x7f080323;

    public static int ic_chat_voice = 0x7f080324;

    public static int ic_chat_voice_lock = 0x7f080325;

    public static int ic_chat_voice_select = 0x7f080326;

    public static int ic_chat_work_button = 0x7f080328;

    public static int ic_chat_work_mes = 0x7f080329;

    public static int ic_check_white_18dp = 0x7f08032a;

    public static int ic_checkbox_checked = 0x7f08032b;

    public static int ic_checkbox_on = 0x7f08032c;

    public static int ic_checkbox_uncheck = 0x7f08032d;

    public static int ic_chip_more = 0x7f08032e;

    public static int ic_choose_a_song_btn_bg = 0x7f08032f;

    public static int ic_choose_mood_bg = 0x7f080330;

    public static int ic_cir_close_gray = 0x7f080331;

    public static int ic_clean_unread = 0x7f080333;

    public static int ic_clear_screen = 0x7f080335;

    public static int ic_clear_screen_resume = 0x7f080336;

    public static int ic_click_interaction = 0x7f080337;

    public static int ic_close_1 = 0x7f080339;

    public static int ic_close_2 = 0x7f08033a;

    public static int ic_close_4 = 0x7f08033b;

    public static int ic_close_5 = 0x7f08033c;

    public static int ic_close_6 = 0x7f08033d;

    public static int ic_close_7 = 0x7f08033e;

    public static int ic_close_8 = 0x7f08033f;

    public static int ic_close_9 = 0x7f080340;

    public static int ic_close_black = 0x7f080341;

    public static int ic_close_botton = 0x7f080342;

    public static int ic_close_gray = 0x7f080343;

    public static int ic_close_gray_1 = 0x7f080344;

    public static int ic_close_gray_24 = 0x7f080345;

    public static int ic_close_honor_wall = 0x7f080346;

    public static int ic_close_more_games = 0x7f080347;

    public static int ic_close_pk_invite = 0x7f080348;

    public static int ic_close_rush = 0x7f080349;

    public static int ic_close_wheel_icon = 0x7f08034b;

    public static int ic_close_whine_iems = 0x7f08034c;

    public static int ic_close_white = 0x7f08034d;

    public static int ic_close_white2 = 0x7f08034e;

    public static int ic_close_white3 = 0x7f08034f;

    public static int ic_coffer_gold = 0x7f080350;

    public static int ic_colon = 0x7f080351;

    public static int ic_combat = 0x7f080352;

    public static int ic_combo_blind_bg = 0x7f080354;

    public static int ic_combo_blind_time = 0x7f080355;

    public static int ic_combo_excellent = 0x7f080356;

    public static int ic_combo_good = 0x7f080357;

    public static int ic_combo_great = 0x7f080358;

    public static int ic_combo_icon = 0x7f080359;

    public static int ic_combo_lose = 0x7f08035a;

    public static int ic_combo_lose_icon = 0x7f08035b;

    public static int ic_combo_perfect = 0x7f08035c;

    public static int ic_combo_win = 0x7f08035d;

    public static int ic_come_back_bg = 0x7f08035e;

    public static int ic_come_back_button_bg = 0x7f08035f;

    public static int ic_confirm = 0x7f080360;

    public static int ic_cover_bg = 0x7f080361;

    public static int ic_cp_lock = 0x7f080365;

    public static int ic_cp_lv_5_bg = 0x7f080366;

    public static int ic_cp_lv_5_icon = 0x7f080367;

    public static int ic_cp_lv_6_bg = 0x7f080368;

    public static int ic_cp_lv_6_icon = 0x7f080369;

    public static int ic_cp_lv_7_bg = 0x7f08036a;

    public static int ic_cp_lv_7_icon = 0x7f08036b;

    public static int ic_cp_lv_8_bg = 0x7f08036c;

    public static int ic_cp_lv_9_bg = 0x7f08036d;

    public static int ic_cp_open = 0x7f080370;

    public static int ic_create_live = 0x7f080379;

    public static int ic_create_party_mics = 0x7f08037a;

    public static int ic_create_party_room = 0x7f08037b;

    public static int ic_create_shadow_chat = 0x7f08037c;

    public static int ic_create_shadow_game = 0x7f08037d;

    public static int ic_critical_close = 0x7f08037e;

    public static int ic_critical_icon = 0x7f08037f;

    public static int ic_critical_show_bg = 0x7f080380;

    public static int ic_critical_show_botton = 0x7f080381;

    public static int ic_critical_small = 0x7f080382;

    public static int ic_critical_time = 0x7f080383;

    public static int ic_cross_line_left = 0x7f080384;

    public static int ic_cross_line_right = 0x7f080385;

    public static int ic_cross_room_pk_bg = 0x7f080386;

    public static int ic_crown = 0x7f080387;

    public static int ic_cure_finish_bg = 0x7f080388;

    public static int ic_custom_counrty_bottom = 0x7f080389;

    public static int ic_custom_counrty_top = 0x7f08038a;

    public static int ic_custom_text = 0x7f08038b;

    public static int ic_data_empty_1 = 0x7f08038c;

    public static int ic_dating_sweet_cardiac_doubt = 0x7f08038d;

    public static int ic_dating_sweet_cardiac_value = 0x7f08038e;

    public static int ic_dating_sweet_dating_kv = 0x7f08038f;

    public static int ic_dating_sweet_mic_cancel = 0x7f080390;

    public static int ic_dating_sweet_mic_choice = 0x7f080391;

    public static int ic_dating_sweet_mic_switch = 0x7f080392;

    public static int ic_dating_sweet_top_next1 = 0x7f080393;

    public static int ic_dating_sweet_top_next2 = 0x7f080394;

    public static int ic_dating_sweet_top_start = 0x7f080395;

    public static int ic_dating_sweet_top_start_bk1 = 0x7f080396;

    public static int ic_dating_sweet_top_start_bk2 = 0x7f080397;

    public static int ic_day_bg = 0x7f080398;

    public static int ic_deny_chatting_invite = 0x7f080399;

    public static int ic_detention_topic = 0x7f08039a;

    public static int ic_dice_again_next = 0x7f08039b;

    public static int ic_double_headed_dragonbar_bt = 0x7f08039c;

    public static int ic_down_arrow_pendant = 0x7f08039d;

    public static int ic_dress_im_figure = 0x7f08039e;

    public static int ic_dress_web_stage = 0x7f0803a2;

    public static int ic_edit_background_1 = 0x7f0803a6;

    public static int ic_edit_background_2 = 0x7f0803a7;

    public static int ic_edit_background_3 = 0x7f0803a8;

    public static int ic_edit_background_guide = 0x7f0803a9;

    public static int ic_edit_background_line = 0x7f0803aa;

    public static int ic_edit_click = 0x7f0803ab;

    public static int ic_edit_room_title = 0x7f0803ac;

    public static int ic_effect = 0x7f0803ad;

    public static int ic_effect_preset_close = 0x7f0803ae;

    public static int ic_effect_preset_concert = 0x7f0803af;

    public static int ic_effect_preset_ethereal = 0x7f0803b0;

    public static int ic_effect_preset_ktv = 0x7f0803b1;

    public static int ic_effect_preset_open = 0x7f0803b2;

    public static int ic_effect_preset_phonograph = 0x7f0803b3;

    public static int ic_effect_preset_studio = 0x7f0803b4;

    public static int ic_emoji_five = 0x7f0803b6;

    public static int ic_emoji_img = 0x7f0803b7;

    public static int ic_emoji_img2 = 0x7f0803b8;

    public static int ic_emoji_placeholder = 0x7f0803b9;

    public static int ic_empty_no_data = 0x7f0803bc;

    public static int ic_empty_no_data_bgm = 0x7f0803bd;

    public static int ic_empty_no_data_blocked = 0x7f0803be;

    public static int ic_empty_no_data_comment = 0x7f0803bf;

    public static int ic_empty_no_data_following = 0x7f0803c0;

    public static int ic_empty_no_data_gift_wall_detail = 0x7f0803c1;

    public static int ic_empty_no_data_notifications = 0x7f0803c2;

    public static int ic_empty_no_data_visitors = 0x7f0803c3;

    public static int ic_empty_no_net = 0x7f0803c4;

    public static int ic_empty_people = 0x7f0803c5;

    public static int ic_empty_song = 0x7f0803c6;

    public static int ic_enlarge = 0x7f0803c7;

    public static int ic_enter = 0x7f0803c8;

    public static int ic_enter_cp = 0x7f0803c9;

    public static int ic_enter_cp_end = 0x7f0803ca;

    public static int ic_enter_friend = 0x7f0803cb;

    public static int ic_enter_friend_avatar = 0x7f0803cc;

    public static int ic_enter_friend_end = 0x7f0803cd;

    public static int ic_equity_back = 0x7f0803ce;

    public static int ic_equity_bag = 0x7f0803cf;

    public static int ic_equity_buy_bg = 0x7f0803d0;

    public static int ic_equity_cat = 0x7f0803d1;

    public static int ic_equity_center_arrow = 0x7f0803d2;

    public static int ic_equity_count_bg = 0x7f0803d3;

    public static int ic_equity_decorate = 0x7f0803d4;

    public static int ic_equity_detail = 0x7f0803d5;

    public static int ic_equity_detail_bg = 0x7f0803d6;

    public static int ic_equity_gift_button = 0x7f0803d7;

    public static int ic_equity_gift_get_light = 0x7f0803d8;

    public static int ic_equity_gift_get_topic = 0x7f0803d9;

    public static int ic_equity_guide = 0x7f0803da;

    public static int ic_equity_one = 0x7f0803db;

    public static int ic_equity_three = 0x7f0803dc;

    public static int ic_equity_two = 0x7f0803dd;

    public static int ic_exit_close = 0x7f0803de;

    public static int ic_exit_room_guild = 0x7f0803df;

    public static int ic_face_verify_benefit_exposure = 0x7f0803e0;

    public static int ic_face_verify_benefit_gift = 0x7f0803e1;

    public static int ic_face_verify_benefit_live = 0x7f0803e2;

    public static int ic_face_verify_benefit_trust = 0x7f0803e3;

    public static int ic_face_verify_notice = 0x7f0803e4;

    public static int ic_face_verify_result_fail = 0x7f0803e5;

    public static int ic_face_verify_result_success = 0x7f0803e6;

    public static int ic_facebook_binds_unselected = 0x7f0803e8;

    public static int ic_fake_header = 0x7f0803e9;

    public static int ic_fake_header1 = 0x7f0803ea;

    public static int ic_fake_header2 = 0x7f0803eb;

    public static int ic_fake_header3 = 0x7f0803ec;

    public static int ic_fake_header4 = 0x7f0803ed;

    public static int ic_fake_header5 = 0x7f0803ee;

    public static int ic_fake_header6 = 0x7f0803ef;

    public static int ic_fake_header7 = 0x7f0803f0;

    public static int ic_fake_header8 = 0x7f0803f1;

    public static int ic_fake_header9 = 0x7f0803f2;

    public static int ic_family_an_top = 0x7f0803f3;

    public static int ic_family_ask = 0x7f0803f4;

    public static int ic_family_bio = 0x7f0803f5;

    public static int ic_family_clear_notice = 0x7f0803f6;

    public static int ic_family_coffer_close = 0x7f0803f7;

    public static int ic_family_coffer_empty = 0x7f0803f8;

    public static int ic_family_coffer_gold_bg = 0x7f0803f9;

    public static int ic_family_coffer_open_bg = 0x7f0803fa;

    public static int ic_family_cover = 0x7f0803fb;

    public static int ic_family_details_task_bg2 = 0x7f0803fc;

    public static int ic_family_ent_back = 0x7f0803fd;

    public static int ic_family_ent_bg = 0x7f0803fe;

    public static int ic_family_ent_icon = 0x7f0803ff;

    public static int ic_family_ent_join_user_v1 = 0x7f080400;

    public static int ic_family_ent_join_user_white = 0x7f080401;

    public static int ic_family_finish = 0x7f080402;

    public static int ic_family_gold_done_icon = 0x7f080403;

    public static int ic_family_gold_done_icon_rtl = 0x7f080404;

    public static int ic_family_gold_item_bg = 0x7f080405;

    public static int ic_family_guide_line = 0x7f080406;

    public static int ic_family_guide_tag = 0x7f080407;

    public static int ic_family_head = 0x7f080408;

    public static int ic_family_head_bg = 0x7f080409;

    public static int ic_family_home_rank = 0x7f08040b;

    public static int ic_family_home_user = 0x7f08040c;

    public static int ic_family_integral = 0x7f08040d;

    public static int ic_family_join_user = 0x7f08040e;

    public static int ic_family_label = 0x7f08040f;

    public static int ic_family_level_gold = 0x7f080410;

    public static int ic_family_medal_0 = 0x7f080411;

    public static int ic_family_medal_1 = 0x7f080412;

    public static int ic_family_medal_2 = 0x7f080413;

    public static int ic_family_medal_3 = 0x7f080414;

    public static int ic_family_medal_4 = 0x7f080415;

    public static int ic_family_medal_5 = 0x7f080416;

    public static int ic_family_medal_6 = 0x7f080417;

    public static int ic_family_medal_7 = 0x7f080418;

    public static int ic_family_medal_8 = 0x7f080419;

    public static int ic_family_medal_9 = 0x7f08041a;

    public static int ic_family_medal_s = 0x7f08041b;

    public static int ic_family_member_admin = 0x7f08041c;

    public static int ic_family_member_admin_action = 0x7f08041d;

    public static int ic_family_member_admin_new = 0x7f08041e;

    public static int ic_family_member_common = 0x7f08041f;

    public static int ic_family_member_common_action = 0x7f080420;

    public static int ic_family_member_common_new = 0x7f080421;

    public static int ic_family_member_delete = 0x7f080422;

    public static int ic_family_member_owner = 0x7f080423;

    public static int ic_family_member_owner_new = 0x7f080424;

    public static int ic_family_pk_bg = 0x7f080425;

    public static int ic_family_rank_1 = 0x7f080427;

    public static int ic_family_rank_2 = 0x7f080428;

    public static int ic_family_rank_3 = 0x7f080429;

    public static int ic_family_score = 0x7f08042a;

    public static int ic_family_task_prize_count = 0x7f08042b;

    public static int ic_family_task_triangle = 0x7f08042c;

    public static int ic_family_treasury = 0x7f08042d;

    public static int ic_fc_back = 0x7f08042e;

    public static int ic_fc_bg = 0x7f08042f;

    public static int ic_fc_bg_ar = 0x7f080430;

    public static int ic_fc_box = 0x7f080431;

    public static int ic_fc_btn = 0x7f080432;

    public static int ic_fc_close = 0x7f080433;

    public static int ic_fc_gift_bg_big = 0x7f080434;

    public static int ic_fc_gift_bg_small = 0x7f080435;

    public static int ic_fc_hand = 0x7f080436;

    public static int ic_fc_light_bg = 0x7f080437;

    public static int ic_fc_question = 0x7f080438;

    public static int ic_fc_rule_index_bg = 0x7f080439;

    public static int ic_fc_rule_title = 0x7f08043a;

    public static int ic_fc_rule_top_bg = 0x7f08043b;

    public static int ic_fc_text_bg = 0x7f08043c;

    public static int ic_fc_text_bg_big = 0x7f08043d;

    public static int ic_fc_text_bg_small = 0x7f08043e;

    public static int ic_fc_time = 0x7f08043f;

    public static int ic_fc_top_bg = 0x7f080440;

    public static int ic_feed_mic_link = 0x7f080443;

    public static int ic_feedback = 0x7f080444;

    public static int ic_first_blood_logo = 0x7f080445;

    public static int ic_first_refill = 0x7f080446;

    public static int ic_first_refill_bg = 0x7f080447;

    public static int ic_first_refill_bottom_btn = 0x7f080448;

    public static int ic_first_refill_close = 0x7f080449;

    public static int ic_first_refill_gift_chip = 0x7f08044a;

    public static int ic_first_refill_small_bg = 0x7f08044b;

    public static int ic_first_refill_small_rtl_bg = 0x7f08044c;

    public static int ic_first_refill_su_bg = 0x7f08044d;

    public static int ic_first_topup_btn = 0x7f08044f;

    public static int ic_first_topup_close = 0x7f080450;

    public static int ic_first_topup_down_icon = 0x7f080451;

    public static int ic_first_topup_down_pay_success_top = 0x7f080452;

    public static int ic_first_topup_downgrade_bg = 0x7f080453;

    public static int ic_first_topup_game_bg0 = 0x7f080454;

    public static int ic_first_topup_game_bg1 = 0x7f080455;

    public static int ic_first_topup_game_btn = 0x7f080456;

    public static int ic_first_topup_game_head = 0x7f080457;

    public static int ic_first_topup_game_light_bg = 0x7f080458;

    public static int ic_first_topup_game_price = 0x7f080459;

    public static int ic_first_topup_game_time = 0x7f08045a;

    public static int ic_first_topup_gift_icon = 0x7f08045b;

    public static int ic_first_topup_gold_bg = 0x7f08045c;

    public static int ic_first_topup_light_bg = 0x7f08045d;

    public static int ic_first_topup_light_bg2 = 0x7f08045e;

    public static int ic_first_topup_time_bg = 0x7f08045f;

    public static int ic_floating_close = 0x7f080460;

    public static int ic_floating_profile_bg = 0x7f080461;

    public static int ic_fly_dmk_select = 0x7f080462;

    public static int ic_fly_dmk_unselect = 0x7f080463;

    public static int ic_follow_msg_red = 0x7f080467;

    public static int ic_follow_select = 0x7f080468;

    public static int ic_follow_unselect = 0x7f080469;

    public static int ic_following_filter = 0x7f08046b;

    public static int ic_free = 0x7f08046c;

    public static int ic_free_gift_top = 0x7f08046d;

    public static int ic_free_prize_bg = 0x7f08046e;

    public static int ic_free_prize_coin = 0x7f08046f;

    public static int ic_free_prize_ticket = 0x7f080470;

    public static int ic_frist_blood = 0x7f080471;

    public static int ic_frist_blood_name_bg = 0x7f080472;

    public static int ic_frist_mes = 0x7f080473;

    public static int ic_gala_bullet_time = 0x7f080479;

    public static int ic_gala_end_close = 0x7f08047a;

    public static int ic_gala_end_gift_more = 0x7f08047b;

    public static int ic_game_center = 0x7f08047c;

    public static int ic_game_center_arrow = 0x7f08047d;

    public static int ic_game_center_tag = 0x7f08047e;

    public static int ic_game_chips = 0x7f08047f;

    public static int ic_game_coins = 0x7f080480;

    public static int ic_game_enter_coin = 0x7f080481;

    public static int ic_game_gift_bt = 0x7f080482;

    public static int ic_game_login_logo = 0x7f080483;

    public static int ic_game_mic_oline = 0x7f080484;

    public static int ic_game_more_guide_arrow = 0x7f080485;

    public static int ic_game_ranking_arrow = 0x7f080486;

    public static int ic_game_room_set = 0x7f080487;

    public static int ic_game_room_voice = 0x7f080488;

    public static int ic_game_room_voice_close = 0x7f080489;

    public static int ic_game_score_alert_bg = 0x7f08048a;

    public static int ic_game_score_alert_gold = 0x7f08048b;

    public static int ic_game_score_alert_time = 0x7f08048c;

    public static int ic_game_score_bg = 0x7f08048d;

    public static int ic_game_score_enter_bg = 0x7f08048e;

    public static int ic_game_score_game = 0x7f08048f;

    public static int ic_game_score_game_choose_0 = 0x7f080490;

    public static int ic_game_score_game_choose_1 = 0x7f080491;

    public static int ic_game_score_game_choose_bg = 0x7f080492;

    public static int ic_game_score_gold = 0x7f080493;

    public static int ic_game_score_rank_empty = 0x7f080494;

    public static int ic_game_score_record = 0x7f080495;

    public static int ic_game_score_rush = 0x7f080496;

    public static int ic_game_score_time_choose_0 = 0x7f080497;

    public static int ic_game_score_time_choose_1 = 0x7f080498;

    public static int ic_game_score_time_choose_bg = 0x7f080499;

    public static int ic_game_score_time_countdown = 0x7f08049a;

    public static int ic_game_seat_add = 0x7f08049b;

    public static int ic_game_sound_set_bgm = 0x7f08049c;

    public static int ic_game_sound_set_speak = 0x7f08049d;

    public static int ic_game_splah_name = 0x7f08049e;

    public static int ic_gender_privacy_note = 0x7f08049f;

    public static int ic_gif2_flag = 0x7f0804a0;

    public static int ic_gift_allow = 0x7f0804a1;

    public static int ic_gift_anchor = 0x7f0804a2;

    public static int ic_gift_ari = 0x7f0804a3;

    public static int ic_gift_ari_bg = 0x7f0804a4;

    public static int ic_gift_arrow_down = 0x7f0804a5;

    public static int ic_gift_avatar_bg = 0x7f0804a6;

    public static int ic_gift_badge_inner_shadow = 0x7f0804a7;

    public static int ic_gift_bag_select = 0x7f0804a8;
        public static int ic_vip_emoji_get_bg = 0x7f080a04;

        public static int ic_vip_emoji_vip = 0x7f080a05;

        public static int ic_vip_exchange_remind_crown = 0x7f080a06;

        public static int ic_vip_gift_lock = 0x7f080a07;

        public static int ic_vip_gift_show = 0x7f080a08;

        public static int ic_vip_gift_vip = 0x7f080a09;

        public static int ic_vip_guide_bell = 0x7f080a0a;

        public static int ic_vip_guide_close = 0x7f080a0b;

        public static int ic_vip_guide_head = 0x7f080a0c;

        public static int ic_vip_guide_line_1 = 0x7f080a0d;

        public static int ic_vip_guide_line_2 = 0x7f080a0e;

        public static int ic_vip_guide_rocket = 0x7f080a0f;

        public static int ic_vip_guide_send_next = 0x7f080a10;

        public static int ic_vip_home_dynamic = 0x7f080a11;

        public static int ic_vip_keep_time = 0x7f080a12;

        public static int ic_vip_level_down_close = 0x7f080a13;

        public static int ic_vip_level_down_icon1 = 0x7f080a14;

        public static int ic_vip_level_down_icon2 = 0x7f080a15;

        public static int ic_vip_level_down_icon3 = 0x7f080a16;

        public static int ic_vip_level_down_icon4 = 0x7f080a17;

        public static int ic_vip_level_down_top_bg = 0x7f080a18;

        public static int ic_vip_level_down_top_crown = 0x7f080a19;

        public static int ic_vip_level_placehoder = 0x7f080a1a;

        public static int ic_vip_limit_arrow = 0x7f080a1b;

        public static int ic_vip_limit_clock = 0x7f080a1c;

        public static int ic_vip_limit_emoji = 0x7f080a1d;

        public static int ic_vip_limit_finger = 0x7f080a1e;

        public static int ic_vip_limit_rocket = 0x7f080a1f;

        public static int ic_vip_live_room_bg = 0x7f080a20;

        public static int ic_vip_more = 0x7f080a21;

        public static int ic_vip_next = 0x7f080a22;

        public static int ic_vip_online_empty_bg = 0x7f080a23;

        public static int ic_vip_open_eye = 0x7f080a24;

        public static int ic_vip_sava_local = 0x7f080a25;

        public static int ic_vip_see_avatar_show = 0x7f080a26;

        public static int ic_vip_share_close = 0x7f080a27;

        public static int ic_vip_share_friend = 0x7f080a28;

        public static int ic_vip_share_new = 0x7f080a29;

        public static int ic_vip_sheet_close = 0x7f080a2a;

        public static int ic_vip_update_sheet_flash = 0x7f080a2b;

        public static int ic_vip_upgrade_close = 0x7f080a2c;

        public static int ic_vip_upgrade_top_bg = 0x7f080a2d;

        public static int ic_vip_whine = 0x7f080a2e;

        public static int ic_voice_record_delete = 0x7f080a31;

        public static int ic_voice_record_delete_bg = 0x7f080a32;

        public static int ic_voice_record_delete_delete = 0x7f080a33;

        public static int ic_voice_user_anim = 0x7f080a35;

        public static int ic_voice_user_play = 0x7f080a38;

        public static int ic_vote_crown = 0x7f080a3a;

        public static int ic_vote_more_detail = 0x7f080a3b;

        public static int ic_vote_rank_1 = 0x7f080a3c;

        public static int ic_vote_rank_2 = 0x7f080a3d;

        public static int ic_vote_rank_3 = 0x7f080a3e;

        public static int ic_vote_rule = 0x7f080a3f;

        public static int ic_vote_ticket = 0x7f080a40;

        public static int ic_vs = 0x7f080a41;

        public static int ic_wealth_level_double = 0x7f080a42;

        public static int ic_wealth_level_h5 = 0x7f080a43;

        public static int ic_wealth_level_lock = 0x7f080a44;

        public static int ic_wealth_level_single = 0x7f080a45;

        public static int ic_wealth_level_upgrade = 0x7f080a46;

        public static int ic_weatherglass_bubble = 0x7f080a47;

        public static int ic_weatherglass_lock = 0x7f080a48;

        public static int ic_weatherglass_lock_new = 0x7f080a49;

        public static int ic_weatherglass_lv = 0x7f080a4a;

        public static int ic_weatherglass_lv_new = 0x7f080a4b;

        public static int ic_web_common_close = 0x7f080a4c;

        public static int ic_weekly_card_back_light = 0x7f080a4d;

        public static int ic_weekly_card_bg = 0x7f080a4e;

        public static int ic_weekly_card_buy_bg = 0x7f080a4f;

        public static int ic_weekly_card_close = 0x7f080a50;

        public static int ic_weekly_card_core = 0x7f080a51;

        public static int ic_weekly_card_get_bg = 0x7f080a52;

        public static int ic_weekly_card_is_get = 0x7f080a53;

        public static int ic_weekly_card_main_bg = 0x7f080a54;

        public static int ic_weekly_card_main_bg1 = 0x7f080a55;

        public static int ic_weekly_card_main_close = 0x7f080a56;

        public static int ic_weekly_card_retain = 0x7f080a57;

        public static int ic_weekly_card_savings = 0x7f080a58;

        public static int ic_weekly_card_seven_banner = 0x7f080a59;

        public static int ic_weekly_card_seven_bg = 0x7f080a5a;

        public static int ic_weekly_card_show_get = 0x7f080a5b;

        public static int ic_weekly_card_tab = 0x7f080a5c;

        public static int ic_weekly_chip_less = 0x7f080a5d;

        public static int ic_weekly_chip_light_bg = 0x7f080a5e;

        public static int ic_weekly_chip_more = 0x7f080a5f;

        public static int ic_weekly_chip_sheet_bg = 0x7f080a60;

        public static int ic_weekly_cur_sign_bg = 0x7f080a61;

        public static int ic_weekly_day_body = 0x7f080a62;

        public static int ic_weekly_day_left = 0x7f080a63;

        public static int ic_weekly_day_right = 0x7f080a64;

        public static int ic_weekly_get_tokens_bg = 0x7f080a65;

        public static int ic_weekly_get_total_chip = 0x7f080a66;

        public static int ic_weekly_is_sign_bg = 0x7f080a67;

        public static int ic_weekly_no_day_body = 0x7f080a68;

        public static int ic_weekly_no_sign_bg = 0x7f080a69;

        public static int ic_weekly_obtain_light = 0x7f080a6a;

        public static int ic_weekly_sign_bg = 0x7f080a6b;

        public static int ic_weekly_sign_chip = 0x7f080a6c;

        public static int ic_weekly_sign_day = 0x7f080a6d;

        public static int ic_weekly_sign_light_bg = 0x7f080a6e;

        public static int ic_weekly_topic = 0x7f080a6f;

        public static int ic_welcome_new = 0x7f080a70;

        public static int ic_whatsapp = 0x7f080a71;

        public static int ic_wheel3 = 0x7f080a72;

        public static int ic_wheel_arrow_down = 0x7f080a73;

        public static int ic_wheel_auto_select = 0x7f080a74;

        public static int ic_wheel_auto_unselect = 0x7f080a75;

        public static int ic_wheel_list = 0x7f080a76;

        public static int ic_wheel_small = 0x7f080a77;

        public static int ic_whine_sub = 0x7f080a78;

        public static int ic_world_avatar_bg = 0x7f080a79;

        public static int ic_world_blue_vote_bg = 0x7f080a7a;

        public static int ic_world_blue_vote_icon = 0x7f080a7b;

        public static int ic_world_enter_title = 0x7f080a7c;

        public static int ic_world_enter_vs = 0x7f080a7d;

        public static int ic_world_fly_icon0 = 0x7f080a7e;

        public static int ic_world_fly_icon1 = 0x7f080a7f;

        public static int ic_world_football_tag = 0x7f080a80;

        public static int ic_world_keybord_0 = 0x7f080a81;

        public static int ic_world_keybord_1 = 0x7f080a82;

        public static int ic_world_pk_bg = 0x7f080a83;

        public static int ic_world_red_vote_bg = 0x7f080a84;

        public static int ic_world_red_vote_icon = 0x7f080a85;

        public static int ic_world_score_ball = 0x7f080a86;

        public static int ic_world_score_bg = 0x7f080a87;

        public static int ic_world_score_close = 0x7f080a88;

        public static int ic_world_score_pause = 0x7f080a89;

        public static int ic_world_score_start = 0x7f080a8a;

        public static int ic_world_ticket_icon = 0x7f080a8b;

        public static int ic_world_top_line = 0x7f080a8c;

        public static int ic_world_type_default = 0x7f080a8d;

        public static int ic_zhuangshi_left = 0x7f080a8e;

        public static int ic_zhuangshi_right = 0x7f080a8f;

        public static int icon_album_shot = 0x7f080a90;

        public static int icon_anim_gift_surprise_count_bg = 0x7f080a91;

        public static int icon_chat_coin_translate_complete = 0x7f080a92;

        public static int icon_chat_quick_replay_arrow_right = 0x7f080a93;

        public static int icon_close_float_video = 0x7f080a94;

        public static int icon_general_share_background = 0x7f080a95;

        public static int icon_general_share_copy = 0x7f080a96;

        public static int icon_general_share_label_icon_1 = 0x7f080a97;

        public static int icon_general_share_label_icon_2 = 0x7f080a98;

        public static int icon_general_share_label_icon_3 = 0x7f080a99;

        public static int icon_general_share_label_icon_arrow = 0x7f080a9a;

        public static int icon_general_share_label_icon_logo = 0x7f080a9b;

        public static int icon_general_share_moment = 0x7f080a9c;

        public static int icon_general_share_save = 0x7f080a9d;

        public static int icon_guide_arrow_up = 0x7f080a9e;

        public static int icon_guide_line_down = 0x7f080a9f;

        public static int icon_live_gift_lianjin_bottom = 0x7f080aa0;

        public static int icon_live_gift_lianjin_btn = 0x7f080aa1;

        public static int icon_live_gift_lianjin_center = 0x7f080aa2;

        public static int icon_live_gift_lianjin_close = 0x7f080aa3;

        public static int icon_live_gift_lianjin_icon = 0x7f080aa4;

        public static int icon_live_gift_lianjin_top = 0x7f080aa5;

        public static int icon_live_room_music_add_dj_bg = 0x7f080aa6;

        public static int icon_live_room_music_back = 0x7f080aa7;

        public static int icon_live_room_music_bottom_bg = 0x7f080aa8;

        public static int icon_live_room_music_cover_1 = 0x7f080aa9;

        public static int icon_live_room_music_cover_10 = 0x7f080aaa;

        public static int icon_live_room_music_cover_11 = 0x7f080aab;

        public static int icon_live_room_music_cover_12 = 0x7f080aac;

        public static int icon_live_room_music_cover_13 = 0x7f080aad;

        public static int icon_live_room_music_cover_14 = 0x7f080aae;

        public static int icon_live_room_music_cover_15 = 0x7f080aaf;

        public static int icon_live_room_music_cover_16 = 0x7f080ab0;

        public static int icon_live_room_music_cover_17 = 0x7f080ab1;

        public static int icon_live_room_music_cover_18 = 0x7f080ab2;

        public static int icon_live_room_music_cover_2 = 0x7f080ab3;

        public static int icon_live_room_music_cover_3 = 0x7f080ab4;

        public static int icon_live_room_music_cover_4 = 0x7f080ab5;

        public static int icon_live_room_music_cover_5 = 0x7f080ab6;

        public static int icon_live_room_music_cover_6 = 0x7f080ab7;

        public static int icon_live_room_music_cover_7 = 0x7f080ab8;

        public static int icon_live_room_music_cover_8 = 0x7f080ab9;

        public static int icon_live_room_music_cover_9 = 0x7f080aba;

        public static int icon_live_room_music_delete = 0x7f080abb;

        public static int icon_live_room_music_dj_check_0 = 0x7f080abc;

        public static int icon_live_room_music_dj_check_1 = 0x7f080abd;

        public static int icon_live_room_music_dj_check_2 = 0x7f080abe;

        public static int icon_live_room_music_dj_remove = 0x7f080abf;

        public static int icon_live_room_music_guide1 = 0x7f080ac0;

        public static int icon_live_room_music_guide2 = 0x7f080ac1;

        public static int icon_live_room_music_guide3 = 0x7f080ac2;

        public static int icon_live_room_music_guide_close = 0x7f080ac3;

        public static int icon_live_room_music_guide_line = 0x7f080ac4;

        public static int icon_live_room_music_guide_top_bg = 0x7f080ac5;

        public static int icon_live_room_music_guide_top_bg2 = 0x7f080ac6;

        public static int icon_live_room_music_operate_bg = 0x7f080ac7;

        public static int icon_live_room_music_search = 0x7f080ac8;

        public static int icon_live_room_music_setting = 0x7f080ac9;

        public static int icon_live_room_music_up = 0x7f080aca;

        public static int icon_live_room_rush_recommed_close = 0x7f080acb;

        public static int icon_live_room_rush_recommend_head = 0x7f080acc;

        public static int icon_live_room_star_gift_entrance = 0x7f080acd;

        public static int icon_live_room_star_gift_entrance_arrow = 0x7f080ace;

        public static int icon_live_room_star_gift_guide = 0x7f080acf;

        public static int icon_live_room_world_change = 0x7f080ad0;

        public static int icon_live_room_world_exit = 0x7f080ad1;

        public static int icon_live_union_arrow_right = 0x7f080ad2;

        public static int icon_live_union_close = 0x7f080ad3;

        public static int icon_live_union_copy = 0x7f080ad4;

        public static int icon_live_union_invite_arrow = 0x7f080ad5;

        public static int icon_live_union_invite_member = 0x7f080ad6;

        public static int icon_live_union_invite_member_1 = 0x7f080ad7;

        public static int icon_live_union_room_icon = 0x7f080ad8;

        public static int icon_message_max = 0x7f080ad9;

        public static int icon_metab_vip_bubble_guide_arrow = 0x7f080ada;

        public static int icon_mrt_card_icon_1 = 0x7f080adb;

        public static int icon_mrt_card_icon_2 = 0x7f080adc;

        public static int icon_placeholder_banner_logo_black = 0x7f080add;

        public static int icon_placeholder_banner_logo_game = 0x7f080ade;

        public static int icon_placeholder_banner_logo_white = 0x7f080adf;

        public static int icon_placeholder_black_round = 0x7f080ae0;

        public static int icon_placeholder_black_square = 0x7f080ae1;

        public static int icon_placeholder_game_round = 0x7f080ae2;

        public static int icon_placeholder_game_square = 0x7f080ae3;

        public static int icon_placeholder_white_round = 0x7f080ae4;

        public static int icon_placeholder_white_square = 0x7f080ae5;

        public static int icon_red_packet_gallery_close = 0x7f080ae6;

        public static int icon_red_packet_gold_arrow_right = 0x7f080ae7;

        public static int icon_red_packet_open = 0x7f080ae8;

        public static int icon_red_packet_open_count_down = 0x7f080ae9;

        public static int icon_red_packet_open_loading = 0x7f080aea;

        public static int icon_red_packet_result_check = 0x7f080aeb;

        public static int icon_red_packet_result_light = 0x7f080aec;

        public static int icon_red_packet_result_uncheck = 0x7f080aed;

        public static int icon_red_packet_send_bg = 0x7f080aee;

        public static int icon_room_group_chat_alert_close = 0x7f080aef;

        public static int icon_room_group_chat_alert_open = 0x7f080af0;

        public static int icon_room_group_chat_mute = 0x7f080af1;

        public static int icon_room_group_chat_un_mute = 0x7f080af2;

        public static int icon_room_session_back = 0x7f080af3;

        public static int icon_super_atm_accelerate_card = 0x7f080af4;

        public static int icon_super_atm_accelerate_light = 0x7f080af5;

        public static int icon_super_atm_share_coin = 0x7f080af6;

        public static int icon_super_atm_share_light = 0x7f080af7;

        public static int img_capture_small_video = 0x7f080b02;

        public static int iv_game_coin_shop = 0x7f080b07;

        public static int iv_game_sheet_close_light = 0x7f080b08;

        public static int iv_gift_wall_detail_star_bg = 0x7f080b09;

        public static int iv_gift_wall_star_bg = 0x7f080b0a;

        public static int iv_join_guild_close = 0x7f080b0b;

        public static int iv_live_scord_board_bg = 0x7f080b0c;

        public static int iv_live_top_notice_edit_0 = 0x7f080b0d;

        public static int iv_live_top_notice_edit_1 = 0x7f080b0e;

        public static int live_bullet_hunt_treasure_pendant_box = 0x7f080b0f;

        public static int live_bullet_hunt_treasure_pendant_stone = 0x7f080b10;

        public static int live_icon_ambient = 0x7f080b11;

        public static int live_icon_ambient_lock = 0x7f080b12;

        public static int live_icon_ambient_music = 0x7f080b13;

        public static int live_icon_ambient_music_anim = 0x7f080b14;

        public static int live_icon_ambient_music_guide_icon = 0x7f080b15;

        public static int live_icon_ambient_unselect = 0x7f080b16;

        public static int live_pbar_color = 0x7f080b17;

        public static int live_pbar_color_music_voice = 0x7f080b18;

        public static int live_song_pbar_color = 0x7f080b19;

        public static int loading_user = 0x7f080b1a;

        public static int ludo_grade_one = 0x7f080b1b;

        public static int ludo_grade_three = 0x7f080b1c;

        public static int ludo_grade_two = 0x7f080b1d;

        public static int me_message_sound_1 = 0x7f080b33;

        public static int me_message_sound_2 = 0x7f080b34;

        public static int me_message_sound_3 = 0x7f080b35;

        public static int media_selected_state = 0x7f080b36;

        public static int progress_level = 0x7f080b77;

        public static int progress_level1 = 0x7f080b78;

        public static int progress_level2 = 0x7f080b79;

        public static int progress_level3 = 0x7f080b7a;

        public static int progress_scale = 0x7f080b7b;

        public static int progress_scale2 = 0x7f080b7c;

        public static int scrollbar_thumb = 0x7f080b7d;

        public static int scrollbar_transparent = 0x7f080b7e;

        public static int seekbar_song_thumb_adjust = 0x7f080b7f;

        public static int seekbar_thumb_adjust = 0x7f080b80;

        public static int selector_bg_gradient_send = 0x7f080b82;

        public static int selector_btn_cm_new_cl3 = 0x7f080b84;

        public static int selector_common_tab = 0x7f080b8a;

        public static int selector_create_tag = 0x7f080b8b;

        public static int selector_mic_count = 0x7f080b90;

        public static int selector_pk_accpet_invite = 0x7f080b92;

        public static int selector_pk_time = 0x7f080b93;

        public static int selector_pk_type = 0x7f080b94;

        public static int selector_selected_circle = 0x7f080b95;

        public static int selector_selected_nowadays_aristocracy = 0x7f080b97;

        public static int selector_session_press = 0x7f080b98;

        public static int selector_share_item_invite = 0x7f080b99;

        public static int selector_turntable_auto = 0x7f080b9a;

        public static int splash_bg = 0x7f080ba0;

        public static int switch_chat_thumb = 0x7f080ba2;

        public static int switch_chat_track_off = 0x7f080ba3;

        public static int switch_chat_track_on = 0x7f080ba4;

        public static int switch_chat_track_selector = 0x7f080ba5;

        public static int switch_ios_thumb = 0x7f080ba6;

        public static int switch_ios_track_off = 0x7f080ba7;

        public static int switch_ios_track_on = 0x7f080ba8;

        public static int switch_ios_track_selector = 0x7f080ba9;

        public static int text_cursor_drawable = 0x7f080bbf;

        public static int user_message_sound_1 = 0x7f080cb7;

        public static int user_message_sound_2 = 0x7f080cb8;

        public static int user_message_sound_3 = 0x7f080cb9;

        public static int video_progress = 0x7f080cba;

        public static int voice_message_cancel = 0x7f080cbb;

        public static int zy_video_seekbar_thumb = 0x7f080cbd;
    }

    public static final class font {
        private font() {}

        public static int barlow_bold = 0x7f090000;

        public static int talic = 0x7f090002;
    }

    public static final class id {
        private id() {}

        public static int Bold = 0x7f0a0004;

        public static int FILL = 0x7f0a0008;

        public static int MODE_ALL = 0x7f0a000e;

        public static int MODE_BOTTOM = 0x7f0a000f;

        public static int MODE_LEFT = 0x7f0a0010;

        public static int MODE_LEFT_BOTTOM_RIGHT_TOP = 0x7f0a0011;

        public static int MODE_LEFT_TOP_RIGHT_BOTTOM = 0x7f0a0012;

        public static int MODE_NONE = 0x7f0a0013;

        public static int MODE_RIGHT = 0x7f0a0014;

        public static int MODE_TOP = 0x7f0a0015;

        public static int Medium = 0x7f0a0017;

        public static int Regular = 0x7f0a0019;

        public static int STROKE = 0x7f0a001e;

        public static int bottom = 0x7f0a00ef;

        public static int bottom_sheet = 0x7f0a00f4;

        public static int bottom_sheet2 = 0x7f0a00f5;

        public static int center = 0x7f0a012d;

        public static int centerCrop = 0x7f0a012e;

        public static int centerInside = 0x7f0a012f;

        public static int crop = 0x7f0a01db;

        public static int custom = 0x7f0a01e5;

        public static int dim_view = 0x7f0a0211;

        public static int fit = 0x7f0a02ae;

        public static int fitCenter = 0x7f0a02b0;

        public static int fitEnd = 0x7f0a02b1;

        public static int fitStart = 0x7f0a02b2;

        public static int fitXY = 0x7f0a02b4;

        public static int gendeLinearLayout2 = 0x7f0a04d1;

        public static int gone = 0x7f0a0520;

        public static int height = 0x7f0a053f;

        public static int height2 = 0x7f0a0540;

        public static int hiya_glide_tag_url = 0x7f0a0545;

        public static int id_chip_activity_sheet = 0x7f0a056d;

        public static int id_input_monitor = 0x7f0a0575;

        public static int id_live_gift_sheet = 0x7f0a0579;

        public static int id_room_rush_sheet = 0x7f0a0581;

        public static int id_sheet_layout = 0x7f0a0584;

        public static int im_msg_ludo_invite = 0x7f0a05a1;

        public static int im_msg_remind_layout = 0x7f0a05a2;

        public static int input = 0x7f0a05d0;

        public static int item_image_key = 0x7f0a05fe;

        public static int iv_back = 0x7f0a0657;

        public static int iv_gender = 0x7f0a0743;

        public static int layout_sheet_dialog = 0x7f0a0a20;

        public static int left = 0x7f0a0a24;

        public static int left_right = 0x7f0a0a28;

        public static int live_room_running_alert = 0x7f0a0a4d;

        public static int mvp_invite_layout = 0x7f0a0d37;

        public static int none = 0x7f0a0d4d;

        public static int normal = 0x7f0a0d4e;

        public static int right = 0x7f0a0e67;

        public static int rtlWidth = 0x7f0a0e9c;

        public static int rtlWidthHeight = 0x7f0a0e9d;

        public static int rtlWidthHeight2 = 0x7f0a0e9e;

        public static int sheet = 0x7f0a0f0d;

        public static int sheet_extra = 0x7f0a0f14;

        public static int start = 0x7f0a0f79;

        public static int tag_scoreboard_max = 0x7f0a0fd7;

        public static int top = 0x7f0a1036;

        public static int top_bottom = 0x7f0a1038;

        public static int tv_gender = 0x7f0a11ed;

        public static int tv_username = 0x7f0a15eb;

        public static int view_progress = 0x7f0a1706;

        public static int visible = 0x7f0a1731;

        public static int width = 0x7f0a1747;
    }

    public static final class integer {
        private integer() {}

        public static int voice_anim_duration = 0x7f0b004d;
    }

    public static final class string {
    private string() {
    }

        public static int A3c8JZDhrJ = 0x7f120000;

        public static int ALL_select = 0x7f120001;

        public static int ALL_windows = 0x7f120002;

        public static int AXIY6Ph3al = 0x7f120003;

        public static int About = 0x7f120004;

        public static int About_higo = 0x7f120005;

        public static int About_us = 0x7f120006;

        public static int Accept = 0x7f120007;

        public static int Accept_in_app_messages = 0x7f120008;

        public static int Accept_invite = 0x7f120009;

        public static int Accept_the_invitation = 0x7f12000a;

        public static int Accepted = 0x7f12000b;

        public static int Account_security = 0x7f12000c;

        public static int Account_unique = 0x7f12000d;

        public static int Ach_Medal = 0x7f12000e;

        public static int Achievement = 0x7f12000f;

        public static int Activate_Exclusive_VIP_Benefits = 0x7f120010;

        public static int Activate_SVIP_Privilege_Reminder = 0x7f120011;

        public static int Activate_VIP_Privilege_Reminder = 0x7f120012;

        public static int Activate_VIP_trial_card1 = 0x7f120013;

        public static int Activate_VIP_trial_card2 = 0x7f120014;

        public static int Actively_join_Apply = 0x7f120015;

        public static int Actively_join_Cant = 0x7f120016;

        public static int Actively_join_ID = 0x7f120017;

        public static int Actively_join_Join = 0x7f120018;

        public static int Actively_join_Look = 0x7f120019;

        public static int Actively_join_More = 0x7f12001a;

        public static int Actively_join_Reject = 0x7f12001b;

        public static int Activity = 0x7f12001c;

        public static int Activity_Center = 0x7f12001d;

        public static int Activity_and_Task = 0x7f12001e;

        public static int Ad_Want_Pk = 0x7f12001f;

        public static int Add = 0x7f120020;

        public static int Add_Bio = 0x7f120021;

        public static int Add_Member = 0x7f120022;

        public static int Add_Mood_State = 0x7f120023;

        public static int Add_Music = 0x7f120024;

        public static int Add_My_Room = 0x7f120025;

        public static int Add_State = 0x7f120026;

        public static int Add_Topic = 0x7f120027;

        public static int Add_information = 0x7f120028;

        public static int Add_quick_words = 0x7f120029;

        public static int Add_your_unique_labels = 0x7f12002a;

        public static int Admin = 0x7f12002b;
        public static int I_want_to_suggest=0x7f12037a;
        public static int I_win_the_MVP_of_the_match=0x7f12037b;
        public static int Ic_clear_screen=0x7f12037c;
        public static int If_you_block_someone_0919=0x7f12037d;
        public static int If_you_block_someone_unfollow_each_other=0x7f12037e;
        public static int Illegal_address_download_failed=0x7f12037f;
        public static int Impressions_I_received=0x7f120380;
        public static int In_the_room=0x7f120381;
        public static int In_your_room_you_can_name_or_dismiss_members_as_admin=0x7f120382;
        public static int Individual_EXP=0x7f120383;
        public static int Information_Current=0x7f120384;
        public static int Ingore=0x7f120385;
        public static int Input_verification_code=0x7f120386;
        public static int Ins=0x7f120387;
        public static int Instruction=0x7f120388;
        public static int Instructions_for_the=0x7f120389;
        public static int Intellectual_Property_Rights=0x7f12038a;
        public static int Intro_yourSelf=0x7f12038b;
        public static int Introduction_to_sound=0x7f12038c;
        public static int Invitation_Code=0x7f12038d;
        public static int Invitation_Code_Usage_Rules=0x7f12038e;
        public static int Invitation_Code_Usage_Rules2=0x7f12038f;
        public static int Invitation_Code_Usage_Rules3=0x7f120390;
        public static int Invitation_Code_Usage_Rules4=0x7f120391;
        public static int Invitation_code=0x7f120392;
        public static int Invitation_code_is=0x7f120393;
        public static int Invitations_remaining_this_month=0x7f120394;
        public static int Invite=0x7f120395;
        public static int Invite_Code=0x7f120396;
        public static int Invite_Friends=0x7f120397;
        public static int Invite_Member=0x7f120398;
        public static int Invite_enter_game=0x7f120399;
        public static int Invite_join_family=0x7f12039a;
        public static int Invite_or_visit_others=0x7f12039b;
        public static int Invite_to_join_family=0x7f12039c;
        public static int Invite_you_pk=0x7f12039d;
        public static int Invite_your_family_members_into_the_room=0x7f12039e;
        public static int Invited=0x7f12039f;
        public static int Invited_successfully=0x7f1203a0;
        public static int Inviting=0x7f1203a1;
        public static int It_takes_two_people_can_start=0x7f1203a2;
        public static int Items=0x7f1203a3;
        public static int Ive_sent_you=0x7f1203a4;
        public static int JJV0pNfk0D=0x7f1203a5;
        public static int Join=0x7f1203a6;
        public static int Join_Family=0x7f1203a7;
        public static int Join_a_guild=0x7f1203a8;
        public static int Join_now=0x7f1203a9;
        public static int Join_settings=0x7f1203aa;
        public static int Join_successfully=0x7f1203ab;
        public static int Join_without_approval=0x7f1203ac;
        public static int Joined=0x7f1203ad;
        public static int Joined_days=0x7f1203ae;
        public static int Joined_for_days=0x7f1203af;
        public static int Joining_the_game_will_deduct=0x7f1203b0;
        public static int Just=0x7f1203b1;
        public static int Just_now=0x7f1203b2;
        public static int KQcYvhdbVk=0x7f1203b3;
        public static int Karaoke=0x7f1203b4;
        public static int Keep=0x7f1203b5;
        public static int Keep_VIP_level_point_Gap=0x7f1203b6;
        public static int Kick_out=0x7f1203b7;
        public static int Kick_out_List=0x7f1203b8;
        public static int LAajBxKzG8=0x7f1203b9;
        public static int LV_8_higher=0x7f1203ba;
        public static int Last_privilige_level=0x7f1203bb;
        public static int Leave_a_seat_vacant=0x7f1203bc;
        public static int Leave_the_room=0x7f1203bd;
        public static int Leave_your_impression=0x7f1203be;
        public static int Let_computer_connect_to_the_same_WiFi=0x7f1203bf;
        public static int Let_go=0x7f1203c0;
        public static int Let_go_to_end=0x7f1203c1;
        public static int Let_see_how_everyone_reacts=0x7f1203c2;
        public static int Let_talk_hobb=0x7f1203c3;
        public static int Level_downgrade=0x7f1203c4;
        public static int Light=0x7f1203c5;
        public static int Like=0x7f1203c6;
        public static int Like_me=0x7f1203c7;
        public static int Like_up=0x7f1203c8;
        public static int Likes=0x7f1203c9;
        public static int Limit=0x7f1203ca;
        public static int List_refresh_middle_page=0x7f1203cb;
        public static int Listen_to_your_heart=0x7f1203cc;
        public static int Live_Reminder=0x7f1203cd;
        public static int Loading_failed=0x7f1203ce;
        public static int Loading_game=0x7f1203cf;
        public static int Location_access_button_page_btn=0x7f1203d0;
        public static int Lock_home=0x7f1203d1;
        public static int Locked=0x7f1203d2;
        public static int Log_in=0x7f1203d3;
        public static int Log_in_Hiya=0x7f1203d4;
        public static int Log_in_tomorrow=0x7f1203d5;
        public static int Luckiest_Draw=0x7f1203d6;
        public static int Lucky_Bag=0x7f1203d7;
        public static int Ludo_Apply=0x7f1203d8;
        public static int Ludo_Qualifying=0x7f1203d9;
        public static int Ludo_Receive=0x7f1203da;
        public static int Ludo_Start=0x7f1203db;
        public static int Ludo_continue=0x7f1203dc;
        public static int Ludo_isGameing=0x7f1203dd;
        public static int Ludo_wait_long=0x7f1203de;
        public static int Lyrics=0x7f1203df;
        public static int Lyrics_file_is_too_large=0x7f1203e0;
        public static int Lyrics_loading=0x7f1203e1;
        public static int MAX_FIVE=0x7f1203e2;
        public static int MN=0x7f1203e3;
        public static int MVP=0x7f1203e4;
        public static int Magic_Alchemy_Furnace_1=0x7f1203e5;
        public static int Magic_Alchemy_Furnace_2=0x7f1203e6;
        public static int Magic_Alchemy_Furnace_3=0x7f1203e7;
        public static int Manage=0x7f1203e8;
        public static int Match=0x7f1203e9;
        public static int Match_Now=0x7f1203ea;
        public static int Match_again=0x7f1203eb;
        public static int Match_successfully=0x7f1203ec;
        public static int Max_family_name=0x7f1203ed;
        public static int Max_length=0x7f1203ee;
        public static int Max_tags=0x7f1203ef;
        public static int Medal=0x7f1203f0;
        public static int Member=0x7f1203f1;
        public static int Member_Privileges=0x7f1203f2;
        public static int Member_list=0x7f1203f3;
        public static int Members=0x7f1203f4;
        public static int Members_add=0x7f1203f5;
        public static int Membership_fee=0x7f1203f6;
        public static int Mentions=0x7f1203f7;
        public static int Message=0x7f1203f8;
        public static int Moment_Gifts=0x7f1203f9;
        public static int Mood_Today=0x7f1203fa;
        public static int More=0x7f1203fb;
        public static int More_Games=0x7f1203fc;
        public static int More_rooms=0x7f1203fd;
        public static int Most_participants=0x7f1203fe;
        public static int MtCdIkDb9p=0x7f1203ff;
        public static int Music=0x7f120400;
        public static int Mute=0x7f120401;
        public static int Mute_all_members=0x7f120402;
        public static int Mute_management=0x7f120403;
        public static int Mute_notification=0x7f120404;
        public static int Mute_successfully=0x7f120405;
        public static int Muted_member=0x7f120406;
        public static int My_cars=0x7f120407;
        public static int My_family=0x7f120408;
        public static int My_level=0x7f120409;
        public static int My_voice=0x7f12040a;
        public static int N8IoT3Noi5=0x7f12040b;
        public static int NDowpjQXki=0x7f12040c;
        public static int Nb83BHWwwj=0x7f12040d;
        public static int Network_instability=0x7f12040e;
        public static int Network_request_failed=0x7f12040f;
        public static int Network_stuck=0x7f120410;
        public static int New=0x7f120411;
        public static int NewFeed_Tab_Explore=0x7f120412;
        public static int NewFeed_Tab_Hot_FriendRoom=0x7f120413;
        public static int NewFeed_Tab_Hot_Recommend=0x7f120414;
        public static int NewFeed_Tab_Related=0x7f120415;
        public static int New_Followers=0x7f120416;
        public static int New_User=0x7f120417;
        public static int New_User_Room=0x7f120418;
        public static int New_User_VIP_Guide1=0x7f120419;
        public static int New_User_VIP_Guide3=0x7f12041a;
        public static int New_User_VIP_Guide4=0x7f12041b;
        public static int New_dyn=0x7f12041c;
        public static int New_singer=0x7f12041d;
        public static int New_user_popup_btn=0x7f12041e;
        public static int New_user_popup_title=0x7f12041f;
        public static int Newbie_change_hometown_arabic=0x7f120420;
        public static int Newbie_change_hometown_confirm=0x7f120421;
        public static int Newbie_change_hometown_edit=0x7f120422;
        public static int Newbie_change_hometown_english=0x7f120423;
        public static int Newbie_change_hometown_hindi=0x7f120424;
        public static int Newbie_change_hometown_indonesian=0x7f120425;
        public static int Newbie_change_hometown_no_edit=0x7f120426;
        public static int Newbie_change_hometown_noselect=0x7f120427;
        public static int Newbie_change_hometown_thai=0x7f120428;
        public static int Newbie_change_hometown_tips=0x7f120429;
        public static int Newbie_change_hometown_title=0x7f12042a;
        public static int Newbie_change_hometown_turkish=0x7f12042b;
        public static int Newbie_change_hometown_vietnamese=0x7f12042c;
        public static int Newbie_select_hometown_morecountries=0x7f12042d;
        public static int Newcomer=0x7f12042e;
        public static int Next=0x7f12042f;
        public static int Next_turn=0x7f120430;
        public static int No=0x7f120431;
        public static int No_Comments=0x7f120432;
        public static int No_Instruction_just_have_fun=0x7f120433;
        public static int No_Post=0x7f120434;
        public static int No_Result=0x7f120435;
        public static int No_Song=0x7f120436;
        public static int No_avatar_notification=0x7f120437;
        public static int No_broadcast=0x7f120438;
        public static int No_broadcast_available=0x7f120439;
        public static int No_cars_yet=0x7f12043a;
        public static int No_friend_invite=0x7f12043b;
        public static int No_friends_yet=0x7f12043c;
        public static int No_gift_now=0x7f12043d;
        public static int No_gifts_yet=0x7f12043e;
        public static int No_historical_avatar=0x7f12043f;
        public static int No_intimacy_yet=0x7f120440;
        public static int No_login_permission_for_individuals=0x7f120441;
        public static int No_lyrics=0x7f120442;
        public static int No_medals_yet=0x7f120443;
        public static int No_media=0x7f120444;
        public static int No_more=0x7f120445;
        public static int No_more_data=0x7f120446;
        public static int No_more_reminders=0x7f120447;
        public static int No_more_than_5_tags=0x7f120448;
        public static int No_new_dyn=0x7f120449;
        public static int No_one=0x7f12044a;
        public static int No_one_been_here_yet=0x7f12044b;
        public static int No_one_has_left_a_message_yet=0x7f12044c;
        public static int No_one_in_family=0x7f12044d;
        public static int No_one_on_list=0x7f12044e;
        public static int No_one_pk=0x7f12044f;
        public static int No_password_set=0x7f120450;
        public static int No_post_notification=0x7f120451;
        public static int No_posts_yet=0x7f120452;
        public static int No_prizes_were_drawn=0x7f120453;
        public static int No_products_now=0x7f120454;
        public static int No_quick_words=0x7f120455;
        public static int No_receive_any_seat_change_request=0x7f120456;
        public static int No_remaining_times=0x7f120457;
        public static int No_report_user=0x7f120458;
        public static int No_respose_pk=0x7f120459;
        public static int No_supporters_yet=0x7f12045a;
        public static int No_system_message_yet=0x7f12045b;
        public static int Nobody_grab_songs=0x7f12045c;
        public static int Normal=0x7f12045d;
        public static int Not_Allow_Title=0x7f12045e;
        public static int Not_Allow_button_1=0x7f12045f;
        public static int Not_Allow_note_1=0x7f120460;
        public static int Not_Allow_note_2=0x7f120461;
        public static int Not_Allow_select=0x7f120462;
        public static int Not_Allow_windows=0x7f120463;
        public static int Not_Bind=0x7f120464;
        public static int Not_Close=0x7f120465;
        public static int Not_activated=0x7f120466;
        public static int Not_enter=0x7f120467;
        public static int Not_obtained_hiya=0x7f120468;
        public static int Notice=0x7f120469;
        public static int Notice_mes=0x7f12046a;
        public static int Notice_to_users=0x7f12046b;
        public static int Notification_Settings=0x7f12046c;
        public static int Notification_Settings_New=0x7f12046d;
        public static int Notification_feature_Gifts=0x7f12046e;
        public static int Number=0x7f12046f;
        public static int Number_of_gold=0x7f120470;
        public static int Number_of_position=0x7f120471;
        public static int Number_of_subscribers=0x7f120472;
        public static int OPEN=0x7f120473;
        public static int Obtained_hiya_have=0x7f120474;
        public static int OlNHHUMwIC=0x7f120475;
        public static int One_Day=0x7f120476;
        public static int One_day=0x7f120477;
        public static int Online=0x7f120478;
        public static int OnlineList_Activityvalue_None=0x7f120479;
        public static int OnlineList_Activityvalue_Tips=0x7f12047a;
        public static int OnlineList_Activityvalue_Top=0x7f12047b;
        public static int OnlineList_Activityvalue_Up=0x7f12047c;
        public static int OnlineList_Aristocratic_AdvantageDescription=0x7f12047d;
        public static int OnlineList_Aristocratic_Tobe=0x7f12047e;
        public static int OnlineList_Honour_Description=0x7f12047f;
        public static int OnlineList_Honour_ToGet=0x7f120480;
        public static int OnlineList_Rule_RankDescription=0x7f120481;
        public static int OnlineList_Rule_RankDescription1=0x7f120482;
        public static int OnlineList_Rule_RankDescription2=0x7f120483;
        public static int OnlineList_Rule_RankDescription3=0x7f120484;
        public static int OnlineList_Rule_RankDescription4=0x7f120485;
        public static int OnlineList_Rule_RankDescription5=0x7f120486;
        public static int OnlineList_Rule_Title=0x7f120487;
        public static int OnlineList_Title=0x7f120488;
        public static int OnlineList_VIP_AdvantageDescription=0x7f120489;
        public static int OnlineList_VIP_Tobe=0x7f12048a;
        public static int Only_Match_With_Girls=0x7f12048b;
        public static int Only_hundred=0x7f12048c;
        public static int Only_one_last_step_away_from_getting_the_platform_gift=0x7f12048d;
        public static int Only_send_customized=0x7f12048e;
        public static int Only_show_the_top_200_here=0x7f12048f;
        public static int Only_the_administrator=0x7f120490;
        public static int Open=0x7f120491;
        public static int Open_aristocrats=0x7f120492;
        public static int Open_matches=0x7f120493;
        public static int Open_mic=0x7f120494;
        public static int Open_mic_invitation_has_been_successfully_sent=0x7f120495;
        public static int Open_notifications_to_receive_activity_alerts_and_friend_messages=0x7f120496;
        public static int Opened=0x7f120497;
        public static int Operate=0x7f120498;
        public static int Ordinary=0x7f120499;
        public static int Original_part=0x7f12049a;
        public static int Other=0x7f12049b;
        public static int Other_Recommend=0x7f12049c;
        public static int Other_users_on_mic=0x7f12049d;
        public static int Our_team_wins_the_match=0x7f12049e;
        public static int Own_Member_Logo=0x7f12049f;
        public static int Owner=0x7f1204a0;
        public static int PK=0x7f1204a1;
        public static int PK_Value=0x7f1204a2;
        public static int PK_des_brief_saada=0x7f1204a3;
        public static int PK_is_in_progress=0x7f1204a4;
        public static int PK_is_in_progress_leave=0x7f1204a5;
        public static int PK_mutual_friend_saada=0x7f1204a6;
        public static int PK_time=0x7f1204a7;
        public static int PK_title_saada=0x7f1204a8;
        public static int PZ2Xymgu1o=0x7f1204a9;
        public static int Participants_are_full=0x7f1204aa;
        public static int Passed=0x7f1204ab;
        public static int Password=0x7f1204ac;
        public static int Password_Login=0x7f1204ad;
        public static int Pause=0x7f1204ae;
        public static int People_count=0x7f1204af;
        public static int Permission_Required=0x7f1204b0;
        public static int Permission_to_take_the_mic_of_guest=0x7f1204b1;
        public static int Person_intro=0x7f1204b2;
        public static int Personal_grade=0x7f1204b3;
        public static int Personal_profile=0x7f1204b4;
        public static int Personality_tag=0x7f1204b5;
        public static int PguNtoOrGs=0x7f1204b6;
        public static int Phone=0x7f1204b7;
        public static int Phone_Password_login=0x7f1204b8;
        public static int Phonograph=0x7f1204b9;
        public static int Pick_song_success=0x7f1204ba;
        public static int Picture=0x7f1204bb;
        public static int Pining_Broadcast_hiya=0x7f1204bc;
        public static int Pk_Vip_Privilege=0x7f1204bd;
        public static int Pk_Vip_Update=0x7f1204be;
        public static int Pk_Vip_clear=0x7f1204bf;
        public static int Pk_other_room=0x7f1204c0;
        public static int Pk_rank=0x7f1204c1;
        public static int Pk_rank_season=0x7f1204c2;
        public static int Pk_rank_title=0x7f1204c3;
        public static int Pk_same_room=0x7f1204c4;
        public static int Play=0x7f1204c5;
        public static int Play_with_others_and_you_get_fans=0x7f1204c6;
        public static int Player=0x7f1204c7;
        public static int Playing=0x7f1204c8;
        public static int Please_agree_to_the_Copyright=0x7f1204c9;
        public static int Please_agree_to_the_Instructions=0x7f1204ca;
        public static int Please_choose_your_tag=0x7f1204cb;
        public static int Please_create_special=0x7f1204cc;
        public static int Please_enter_a_brief_introduction=0x7f1204cd;
        public static int Please_enter_detail=0x7f1204ce;
        public static int Please_enter_quick=0x7f1204cf;
        public static int Please_enter_the_family_name=0x7f1204d0;
        public static int Please_enter_username=0x7f1204d1;
        public static int Please_fill_in=0x7f1204d2;
        public static int Please_select_your_gender=0x7f1204d3;
        public static int Please_select_your_tag_from_the_bottom=0x7f1204d4;
        public static int Please_upload_a_high_resolution=0x7f1204d5;
        public static int Please_upload_the_cover=0x7f1204d6;
        public static int Please_upload_your_avatar=0x7f1204d7;
        public static int Please_wait_patiently_for_the_result=0x7f1204d8;
        public static int Points=0x7f1204d9;
        public static int Poor_sound_quality=0x7f1204da;
        public static int Popular_countries_or_regions=0x7f1204db;
        public static int Popular_country_or_region=0x7f1204dc;
        public static int Popular_idol=0x7f1204dd;
        public static int Popular_introduction=0x7f1204de;
        public static int Post=0x7f1204df;
        public static int Post_will_be_seen=0x7f1204e0;
        public static int Precious=0x7f1204e1;
        public static int Privacy_Policy=0x7f1204e2;
        public static int Privacy_Setting=0x7f1204e3;
        public static int Privilege_description=0x7f1204e4;
        public static int Privilege_description_more=0x7f1204e5;
        public static int Privilege_next_level=0x7f1204e6;
        public static int Prize=0x7f1204e7;
        public static int Problems_encountered_in_use=0x7f1204e8;
        public static int Profile=0x7f1204e9;
        public static int Profile_Country=0x7f1204ea;
        public static int Profile_Instruction=0x7f1204eb;
        public static int Profile_Level=0x7f1204ec;
        public static int Profile_Member=0x7f1204ed;
        public static int Profile_SVIP_Honor_wall=0x7f1204ee;
        public static int Profile_Tag=0x7f1204ef;
        public static int Props=0x7f1204f0;
        public static int Public_room=0x7f1204f1;
        public static int Publish_a_broadcast=0x7f1204f2;
        public static int Purchase_Special_Card_in_Store_and_sent_it_to_friends=0x7f1204f3;
        public static int Put_it_in_a_gift_backpack_for_you=0x7f1204f4;
        public static int QA_title=0x7f1204f5;
        public static int Quantity=0x7f1204f6;
        public static int Quantity_can_be=0x7f1204f7;
        public static int Quick_Settings=0x7f1204f8;
        public static int Quick_mes=0x7f1204f9;
        public static int Quick_words=0x7f1204fa;
        public static int Quit_the_family=0x7f1204fb;
        public static int REbLhUu4rG=0x7f1204fc;
        public static int Rank=0x7f1204fd;
        public static int Rank_division=0x7f1204fe;
        public static int Rank_ranking=0x7f1204ff;
        public static int Rank_start=0x7f120500;
        public static int Ranking=0x7f120501;
        public static int Rare=0x7f120502;
        public static int Reach_the_ceiling=0x7f120503;
        public static int Ready_to_enter_match=0x7f120504;
        public static int Receive=0x7f120505;
        public static int Receive_Notification=0x7f120506;
        public static int Receive_and_start_match=0x7f120507;
        public static int Receive_award=0x7f120508;
        public static int Receive_messages_from_everyone=0x7f120509;
        public static int Received_successfully=0x7f12050a;
        public static int Recommend=0x7f12050b;
        public static int Recommend_homepage_click_hi_toast=0x7f12050c;
        public static int Recommend_homepage_empty=0x7f12050d;
        public static int Recommend_homepage_filter_Age=0x7f12050e;
        public static int Recommend_homepage_filter_All=0x7f12050f;
        public static int Recommend_homepage_filter_Confirm=0x7f120510;
        public static int Recommend_homepage_filter_Distance=0x7f120511;
        public static int Recommend_homepage_filter_Online=0x7f120512;
        public static int Recommend_homepage_filter_title=0x7f120513;
        public static int Recommend_homepage_label_1=0x7f120514;
        public static int Recommend_homepage_label_2=0x7f120515;
        public static int Recommend_homepage_tab1=0x7f120516;
        public static int Recommend_homepage_tab2=0x7f120517;
        public static int Recommended_users=0x7f120518;
        public static int Record_gift_Information1=0x7f120519;
        public static int Record_gift_Information2=0x7f12051a;
        public static int Record_gift_Information3=0x7f12051b;
        public static int Record_voice_card=0x7f12051c;
        public static int Records_gift_created=0x7f12051d;
        public static int Records_status_gift_created0=0x7f12051e;
        public static int Records_status_gift_created2=0x7f12051f;
        public static int Records_status_gift_created3=0x7f120520;
        public static int Records_status_gift_created4=0x7f120521;
        public static int Records_status_gift_created5=0x7f120522;
        public static int Recover_Account=0x7f120523;
        public static int Recruiting=0x7f120524;
        public static int Recruitment=0x7f120525;
        public static int Recruitment_tags=0x7f120526;
        public static int Red_team=0x7f120527;
        public static int Red_team_wins=0x7f120528;
        public static int Refuse=0x7f120529;
        public static int Refuse_Invite=0x7f12052a;
        public static int Refused=0x7f12052b;
        public static int Reject=0x7f12052c;
        public static int Relation=0x7f12052d;
        public static int Release_homepage=0x7f12052e;
        public static int Release_relationship=0x7f12052f;
        public static int Release_success=0x7f120530;
        public static int Release_to_cancel=0x7f120531;
        public static int Relegation_notice=0x7f120532;
        public static int Remaining_times=0x7f120533;
        public static int Remember_to_thank=0x7f120534;
        public static int Remind_successfully=0x7f120535;
        public static int Remind_to_post=0x7f120536;
        public static int Remove=0x7f120537;
        public static int Remove_Device=0x7f120538;
        public static int Remove_Member=0x7f120539;
        public static int Reply=0x7f12053a;
        public static int Report=0x7f12053b;
        public static int Report_message=0x7f12053c;
        public static int Request_failed=0x7f12053d;
        public static int Required=0x7f12053e;
        public static int Reselect=0x7f12053f;
        public static int Return_Policy=0x7f120540;
        public static int Room=0x7f120541;
        public static int Room_ActivityCenter=0x7f120542;
        public static int Room_Announcements=0x7f120543;
        public static int Room_Announcements_Set=0x7f120544;
        public static int Room_Announcements_ToSet=0x7f120545;
        public static int Room_DiamondRank_Closingtime=0x7f120546;
        public static int Room_DiamondRank_Hour=0x7f120547;
        public static int Room_DiamondRank_Hour_Title=0x7f120548;
        public static int You_have_been_muted_group                                             = 0x7f1206fc;
        public static int You_have_reached_the_highest_level                                    = 0x7f1206fd;
        public static int You_have_some_content_is_not_saved                                    = 0x7f1206fe;
        public static int You_have_taged_him_her                                                = 0x7f1206ff;
        public static int You_have_voted                                                        = 0x7f120700;
        public static int You_haven_joined_the_family                                           = 0x7f120701;
        public static int You_need_mic                                                          = 0x7f120702;
        public static int You_need_to_join_the_family_first                                     = 0x7f120703;
        public static int You_re_mentioned                                                      = 0x7f120704;
        public static int Your_AVATAR_is_still_loading                                          = 0x7f120705;
        public static int Your_AVATAR_is_still_loading_go                                       = 0x7f120706;
        public static int Your_Hiya_ID                                                          = 0x7f120707;
        public static int Your_country                                                          = 0x7f120708;
        public static int Your_face_will_be_displayed                                           = 0x7f120709;
        public static int Your_family_up                                                        = 0x7f12070a;
        public static int Your_network_is_abnormal                                              = 0x7f12070b;
        public static int Your_phone_unconnects_to_WiFi                                         = 0x7f12070c;
        public static int Your_singing_part                                                     = 0x7f12070d;
        public static int Z5nldnomSl                                                            = 0x7f12070e;
        public static int ZDu65MChBj                                                            = 0x7f12070f;
        public static int ZZeq9zSMEU                                                            = 0x7f120710;
        public static int ZfZ790kKZE                                                            = 0x7f120711;
        public static int aL8YUiR8rE                                                            = 0x7f120712;
        public static int about_privacy_acknowledgements                                        = 0x7f12072e;
        public static int accept_mission_limit                                                  = 0x7f12072f;
        public static int accompaniment                                                         = 0x7f120730;
        public static int activate_trial_mystery_card                                           = 0x7f120731;
        public static int admin_invites_you_to_open_mic                                         = 0x7f120736;
        public static int after_closing_praticipants                                            = 0x7f120737;
        public static int age_less_18                                                           = 0x7f120738;
        public static int agent_try_quick_replies                                               = 0x7f120739;
        public static int ajCfmTpbxb                                                            = 0x7f12073a;
        public static int alPASKlwoD                                                            = 0x7f12073b;
        public static int alabo                                                                 = 0x7f12073c;
        public static int album_name_all                                                        = 0x7f12073d;
        public static int all                                                                   = 0x7f12073e;
        public static int ambient_sound_guide_text                                              = 0x7f12073f;
        public static int ambient_sound_hostclose                                               = 0x7f120740;
        public static int ambient_sound_title                                                   = 0x7f120741;
        public static int and                                                                   = 0x7f120743;
        public static int animation_level                                                       = 0x7f120745;
        public static int animation_level_up                                                    = 0x7f120746;
        public static int animation_level_words1                                                = 0x7f120747;
        public static int animation_level_words10                                               = 0x7f120748;
        public static int animation_level_words11                                               = 0x7f120749;
        public static int animation_level_words12                                               = 0x7f12074a;
        public static int animation_level_words13                                               = 0x7f12074b;
        public static int animation_level_words14                                               = 0x7f12074c;
        public static int animation_level_words15                                               = 0x7f12074d;
        public static int animation_level_words2                                                = 0x7f12074e;
        public static int animation_level_words4                                                = 0x7f12074f;
        public static int animation_level_words5                                                = 0x7f120750;
        public static int animation_level_words6                                                = 0x7f120751;
        public static int animation_level_words7                                                = 0x7f120752;
        public static int animation_level_words8                                                = 0x7f120753;
        public static int animation_level_words9                                                = 0x7f120754;
        public static int app_name                                                              = 0x7f120756;
        public static int application_for_admission                                             = 0x7f120758;
        public static int appoint_status_1                                                      = 0x7f120759;
        public static int appoint_status_2                                                      = 0x7f12075a;
        public static int appoint_status_3                                                      = 0x7f12075b;
        public static int are_following_each                                                    = 0x7f12075c;
        public static int are_humming_with_activity                                             = 0x7f12075d;
        public static int are_you_sure_buy                                                      = 0x7f12075e;
        public static int at_1                                                                  = 0x7f12075f;
        public static int avt_guide_next                                                        = 0x7f120761;
        public static int avt_install_begin_hint                                                = 0x7f120762;
        public static int avt_install_btn                                                       = 0x7f120763;
        public static int avt_install_ing_hint                                                  = 0x7f120764;
        public static int avt_install_ok_hint                                                   = 0x7f120765;
        public static int avt_install_title                                                     = 0x7f120766;
        public static int backpack_empty                                                        = 0x7f120767;
        public static int became_a_room_admin                                                   = 0x7f12076a;
        public static int been_moved_here                                                       = 0x7f12076b;
        public static int beijing                                                               = 0x7f12076c;
        public static int birthday                                                              = 0x7f12076d;
        public static int boost_appear_end                                                      = 0x7f12076e;
        public static int bound                                                                 = 0x7f120775;
        public static int broadcasts_his_month                                                  = 0x7f120776;
        public static int broadcasts_monthly_exclusive                                          = 0x7f120777;
        public static int broadcasts_monthly_pinning_privilege                                  = 0x7f120778;
        public static int bubble_click_dashboard                                                = 0x7f120779;
        public static int bubble_open_tools                                                     = 0x7f12077a;
        public static int bullet_new                                                            = 0x7f12077b;
        public static int button_apply                                                          = 0x7f12077c;
        public static int button_apply_default                                                  = 0x7f12077d;
        public static int button_done                                                           = 0x7f12077e;
        public static int button_ok                                                             = 0x7f12077f;
        public static int cSYehJ9k75                                                            = 0x7f120780;
        public static int can_login                                                             = 0x7f120788;
        public static int cancel                                                                = 0x7f120789;
        public static int cancel_login                                                          = 0x7f12078a;
        public static int car_title                                                             = 0x7f12078b;
        public static int carry_out                                                             = 0x7f12078c;
        public static int cars                                                                  = 0x7f12078d;
        public static int change_binding                                                        = 0x7f12078e;
        public static int change_room_mode                                                      = 0x7f12078f;
        public static int changeavatar_fail_facedetect                                          = 0x7f120790;
        public static int changeavatar_fail_verify                                              = 0x7f120791;
        public static int characters_password                                                   = 0x7f120795;
        public static int chat_After_applying_for_delete                                        = 0x7f120796;
        public static int chat_During_the_applying                                              = 0x7f120797;
        public static int chat_Exit_Higo                                                        = 0x7f120798;
        public static int chat_Fill_in_your_Hiya_ID                                             = 0x7f120799;
        public static int chat_Higo_has_recently_upgraded_the_login                             = 0x7f12079a;
        public static int chat_Hiya_has_detected_that                                           = 0x7f12079b;
        public static int chat_Hiya_has_detected_that_you_have                                  = 0x7f12079c;
        public static int chat_This_phone_must_not_be_bound                                     = 0x7f12079d;
        public static int chat_Your_Hiya_ID                                                     = 0x7f12079e;
        public static int chat_backpack                                                         = 0x7f12079f;
        public static int chat_network_request                                                  = 0x7f1207a0;
        public static int chat_no_empty                                                         = 0x7f1207a1;
        public static int chat_select_country                                                   = 0x7f1207a2;
        public static int chat_steps_to_get                                                     = 0x7f1207a3;
        public static int chat_unread_mes_clear                                                 = 0x7f1207a4;
        public static int chat_wishlist_gift                                                    = 0x7f1207a5;
        public static int chat_wishlist_mine                                                    = 0x7f1207a6;
        public static int chat_wishlist_the_other                                               = 0x7f1207a7;
        public static int chat_wishlist_title                                                   = 0x7f1207a8;
        public static int chat_work_anchor_rank                                                 = 0x7f1207a9;
        public static int chat_work_tab                                                         = 0x7f1207aa;
        public static int choose_toast                                                          = 0x7f1207ab;
        public static int click_greet_guide                                                     = 0x7f1207ad;
        public static int cloes_publish                                                         = 0x7f1207ae;
        public static int close_publish_success                                                 = 0x7f1207b0;
        public static int cohost_guest_end_confirm                                              = 0x7f1207b2;
        public static int come_and_join_in                                                      = 0x7f1207d1;
        public static int come_to_sing                                                          = 0x7f1207d2;
        public static int comeback_user                                                         = 0x7f1207d3;
        public static int comeback_user_desc                                                    = 0x7f1207d4;
        public static int coming_soom                                                           = 0x7f1207d5;
        public static int common_action_showless_button                                         = 0x7f1207d6;
        public static int common_action_showmore_button                                         = 0x7f1207d7;
        public static int common_button_add                                                     = 0x7f1207d8;
        public static int common_button_deny                                                    = 0x7f1207d9;
        public static int common_button_not_now                                                 = 0x7f1207da;
        public static int common_button_show_less                                               = 0x7f1207db;
        public static int common_button_show_more                                               = 0x7f1207dc;
        public static int common_button_use_now                                                 = 0x7f1207dd;
        public static int common_cancel                                                         = 0x7f1207de;
        public static int common_event_duration_text                                            = 0x7f1207df;
        public static int common_save_failed                                                    = 0x7f1207f0;
        public static int common_saved                                                          = 0x7f1207f1;
        public static int complete_top_up                                                       = 0x7f1207f4;
        public static int confirm_and_redeem                                                    = 0x7f1207f5;
        public static int congratulations                                                       = 0x7f1207f6;
        public static int congratulations_being_shortlisted                                     = 0x7f1207f7;
        public static int congratulations_on_winning                                            = 0x7f1207f8;
        public static int contact_asap                                                          = 0x7f1207f9;
        public static int copid_1                                                               = 0x7f1207fa;
        public static int copied                                                                = 0x7f1207fb;
        public static int copy                                                                  = 0x7f1207fc;
        public static int copy_success                                                          = 0x7f1207fd;
        public static int country_select_des                                                    = 0x7f1207ff;
        public static int cp_click_for_details                                                  = 0x7f120800;
        public static int crab_yours_now                                                        = 0x7f120801;
        public static int create_family_1                                                       = 0x7f120802;
        public static int create_family_2                                                       = 0x7f120803;
        public static int create_family_3                                                       = 0x7f120804;
        public static int create_family_4                                                       = 0x7f120805;
        public static int create_family_5                                                       = 0x7f120806;
        public static int create_family_6                                                       = 0x7f120807;
        public static int create_stargift_time                                                  = 0x7f120808;
        public static int crop_image                                                            = 0x7f120809;
        public static int cross_room_pk                                                         = 0x7f12080a;
        public static int custom_tag                                                            = 0x7f12080b;
        public static int dHk0PyZU2t                                                            = 0x7f12080c;
        public static int data_after_backpack                                                   = 0x7f12080d;
        public static int date_time_schedule                                                    = 0x7f12080e;
        public static int days                                                                  = 0x7f12080f;
        public static int days_ago                                                              = 0x7f120810;
        public static int days_time_relation                                                    = 0x7f120811;
        public static int de_identify                                                           = 0x7f120812;
        public static int de_identify_1                                                         = 0x7f120813;
        public static int diamond_back_message                                                  = 0x7f120818;
        public static int disband_family_pop_1                                                  = 0x7f120819;
        public static int discover_honor_identity                                               = 0x7f12081a;
        public static int do_you_remove                                                         = 0x7f12081b;
        public static int do_you_wear                                                           = 0x7f12081c;
        public static int double_str                                                            = 0x7f12081e;
        public static int download_completed                                                    = 0x7f12081f;
        public static int download_error                                                        = 0x7f120820;
        public static int downloading                                                           = 0x7f120821;
        public static int dress_message                                                         = 0x7f120822;
        public static int eg                                                                    = 0x7f120824;
        public static int empty                                                                 = 0x7f120825;
        public static int empty_draw_text                                                       = 0x7f120826;
        public static int empty_draw_title                                                      = 0x7f120827;
        public static int empty_text                                                            = 0x7f120828;
        public static int english                                                               = 0x7f120829;
        public static int enjoy_color_nickname_colorized_message_room_lock_and_other_super_privileges = 0x7f12082a;
        public static int enjoy_color_nickname_picture                                          = 0x7f12082b;
        public static int enter_low                                                             = 0x7f12082c;
        public static int enter_room                                                            = 0x7f12082d;
        public static int enter_the_room                                                        = 0x7f12082e;
        public static int error_file_type                                                       = 0x7f12083c;
        public static int error_gif                                                             = 0x7f12083d;
        public static int error_image_size                                                      = 0x7f12083f;
        public static int error_over_count                                                      = 0x7f120846;
        public static int error_ratio                                                           = 0x7f120847;
        public static int exceeds_max                                                           = 0x7f120849;
        public static int exclusive_Skin_hiya                                                   = 0x7f12084a;
        public static int exit                                                                  = 0x7f12084b;
        public static int face_the_camera                                                       = 0x7f120876;
        public static int fail_send                                                             = 0x7f120879;
        public static int faild_send_backpack                                                   = 0x7f12087a;
        public static int failed_Please_try_again                                               = 0x7f12087b;
        public static int failed_to_load                                                        = 0x7f12087c;
        public static int family_application_1                                                  = 0x7f120880;
        public static int family_application_2                                                  = 0x7f120881;
        public static int family_application_3                                                  = 0x7f120882;
        public static int family_application_4                                                  = 0x7f120883;
        public static int family_assistant_1                                                    = 0x7f120884;
        public static int family_assistant_2                                                    = 0x7f120885;
        public static int family_assistant_3                                                    = 0x7f120886;
        public static int family_assistant_6                                                    = 0x7f120887;
        public static int family_cplevelless_pop_1                                              = 0x7f120888;
        public static int family_detail_1                                                       = 0x7f120889;
        public static int family_detail_2                                                       = 0x7f12088a;
        public static int family_detail_3                                                       = 0x7f12088b;
        public static int family_dissolved                                                      = 0x7f12088c;
        public static int family_entrance_moved                                                 = 0x7f12088d;
        public static int family_exactly                                                        = 0x7f12088e;
        public static int family_information_1                                                  = 0x7f12088f;
        public static int family_information_10                                                 = 0x7f120890;
        public static int family_information_11                                                 = 0x7f120891;
        public static int family_information_14                                                 = 0x7f120892;
        public static int family_information_15                                                 = 0x7f120893;
        public static int family_information_17                                                 = 0x7f120894;
        public static int family_information_2                                                  = 0x7f120895;
        public static int family_information_3                                                  = 0x7f120896;
        public static int family_information_6                                                  = 0x7f120897;
        public static int family_information_7                                                  = 0x7f120898;
        public static int family_information_9                                                  = 0x7f120899;
        public static int family_joinalready_pop_1                                              = 0x7f12089a;
        public static int family_joinalready_pop_2                                              = 0x7f12089b;
        public static int family_joinalready_pop_3                                              = 0x7f12089c;
        public static int family_mode                                                           = 0x7f12089d;
        public static int family_rank_1                                                         = 0x7f12089e;
        public static int family_rank_2                                                         = 0x7f12089f;
        public static int family_selfcard_1                                                     = 0x7f1208a0;
        public static int family_selfcard_3                                                     = 0x7f1208a1;
        public static int family_setting_1                                                      = 0x7f1208a2;
        public static int family_setting_2                                                      = 0x7f1208a3;
        public static int family_setting_3                                                      = 0x7f1208a4;
        public static int family_setting_4                                                      = 0x7f1208a5;
        public static int family_welcome_card_1                                                 = 0x7f1208a6;
        public static int faxing                                                                = 0x7f1208a7;
        public static int finish_hiya_apologize                                                 = 0x7f1208aa;
        public static int first_broadcast                                                       = 0x7f1208ac;
        public static int flash_sale                                                            = 0x7f1208ad;
        public static int flash_sale_expired                                                    = 0x7f1208ae;
        public static int flash_sale_extra                                                      = 0x7f1208af;
        public static int flash_sale_hint                                                       = 0x7f1208b0;
        public static int fmaily_im_1                                                           = 0x7f1208b1;
        public static int fmaily_im_2                                                           = 0x7f1208b2;
        public static int fmaily_im_3                                                           = 0x7f1208b3;
        public static int fmaily_im_4                                                           = 0x7f1208b4;
        public static int fmaily_im_5                                                           = 0x7f1208b5;
        public static int fmaily_im_6                                                           = 0x7f1208b6;
        public static int fmaily_im_7                                                           = 0x7f1208b7;
        public static int follow_message                                                        = 0x7f1208b8;
        public static int follow_to_go                                                          = 0x7f1208b9;
        public static int followed_successfully                                                 = 0x7f1208ba;
        public static int followed_you                                                          = 0x7f1208bb;
        public static int following_permissions_for_normal_use                                  = 0x7f1208bc;
        public static int for_giving_you                                                        = 0x7f1208bd;
        public static int for_giving_you_her                                                    = 0x7f1208be;
        public static int friend_mode                                                           = 0x7f1208bf;
        public static int from                                                                  = 0x7f1208c0;
        public static int full_of_people_1                                                      = 0x7f1208c1;
        public static int gByPdr6VpD                                                            = 0x7f1208c2;
        public static int gJLQ2JcPB4                                                            = 0x7f1208c3;
        public static int gP9vrh4F5Z                                                            = 0x7f1208c4;
        public static int gender_you_choose                                                     = 0x7f1208c6;
        public static int get_coins_tag                                                         = 0x7f1208c7;
        public static int get_vip_point                                                         = 0x7f1208c8;
        public static int gets_from_the_rocket                                                  = 0x7f1208c9;
        public static int gift_cannot_cancel                                                    = 0x7f1208ca;
        public static int gift_downloading                                                      = 0x7f1208cb;
        public static int gift_empty                                                            = 0x7f1208cc;
        public static int gift_gain_pop_1                                                       = 0x7f1208cd;
        public static int gift_message_1                                                        = 0x7f1208ce;
        public static int gift_message_tips                                                     = 0x7f1208cf;
        public static int gift_not_support                                                      = 0x7f1208d0;
        public static int gift_picture                                                          = 0x7f1208d1;
        public static int gift_pop                                                              = 0x7f1208d2;
        public static int gift_pop_2                                                            = 0x7f1208d3;
        public static int gift_send                                                             = 0x7f1208d4;
        public static int gift_title                                                            = 0x7f1208d5;
        public static int gift_to_get                                                           = 0x7f1208d6;
        public static int gifts_votes_singing                                                   = 0x7f1208d7;
        public static int give_up                                                               = 0x7f1208d8;
        public static int give_you                                                              = 0x7f1208d9;
        public static int go_open                                                               = 0x7f1208db;
        public static int go_store_hiya                                                         = 0x7f1208dc;
        public static int gold_coin_store_batch_gift_limit_toast                                = 0x7f1208dd;
        public static int gold_coin_store_custom_avatar_frame_title                             = 0x7f1208de;
        public static int gold_coin_store_custom_country_avatar_frame_title                     = 0x7f1208df;
        public static int gold_coin_store_gift_default_message                                  = 0x7f1208e0;
        public static int gold_coin_store_gift_following_tab                                    = 0x7f1208e1;
        public static int gold_coin_store_gift_received_from_sender_text                        = 0x7f1208e2;
        public static int gold_coin_store_gift_selected_count_button                            = 0x7f1208e3;
        public static int gold_coin_store_gift_user_id_placeholder                              = 0x7f1208e4;
        public static int gold_coin_store_view_later_button                                     = 0x7f1208e5;
        public static int gold_coins_item                                                       = 0x7f1208e6;
        public static int got_it                                                                = 0x7f1208ec;
        public static int got_the_chance                                                        = 0x7f1208ed;
        public static int group_chat_do_not_disturb_off                                         = 0x7f1208ee;
        public static int group_chat_do_not_disturb_on                                          = 0x7f1208ef;
        public static int group_chat_mic_request_action                                         = 0x7f1208f0;
        public static int group_chat_return_to_room_action                                      = 0x7f1208f1;
        public static int group_chat_visitor_list_title                                         = 0x7f1208f2;
        public static int group_gift_send                                                       = 0x7f1208f3;
        public static int guild_referral_inviter_optional_label                                 = 0x7f1208f4;
        public static int hQiuqRgavJ                                                            = 0x7f1208f5;
        public static int hRhJIfrALg                                                            = 0x7f1208f6;
        public static int has_followed_you                                                      = 0x7f1208f7;
        public static int have_any_yet                                                          = 0x7f1208f8;
        public static int he_is_waiting                                                         = 0x7f1208f9;
        public static int hello_welcome_hiya                                                    = 0x7f1208fa;
        public static int help_light_badge                                                      = 0x7f1208fb;
        public static int higo_makeup_close                                                     = 0x7f1208fd;
        public static int higo_makeup_closeeffect                                               = 0x7f1208fe;
        public static int higo_makeup_closequestion                                             = 0x7f1208ff;
        public static int higo_opensource                                                       = 0x7f120900;
        public static int hiya_Exclusive_Gifts                                                  = 0x7f120901;
        public static int hiya_Maintain_Level                                                   = 0x7f120902;
        public static int hiya_Pinned_Successfully                                              = 0x7f120903;
        public static int hiya_Search_by_MID                                                    = 0x7f120904;
        public static int hiya_System_notification                                              = 0x7f120905;
        public static int hiya_VIP_Tag                                                          = 0x7f120906;
        public static int hiya_Validity_under                                                   = 0x7f120907;
        public static int hiya_Visiting_Traces                                                  = 0x7f120908;
        public static int hiya_attention_bag                                                    = 0x7f120909;
        public static int hiya_avatar_frame                                                     = 0x7f12090a;
        public static int hiya_backpack_record                                                  = 0x7f12090b;
        public static int hiya_broadcast_come                                                   = 0x7f12090c;
        public static int hiya_cancel_wear                                                      = 0x7f12090d;
        public static int hiya_candidate_invitation                                             = 0x7f12090e;
        public static int hiya_cannot_start_pk_during_interaction                               = 0x7f12090f;
        public static int hiya_charm_level                                                      = 0x7f120910;
        public static int hiya_close_bag                                                        = 0x7f120911;
        public static int hiya_coins_times                                                      = 0x7f120912;
        public static int hiya_congrats_on_winning                                              = 0x7f120913;
        public static int hiya_congratulations_on                                               = 0x7f120914;
        public static int hiya_customized_broadcasts                                            = 0x7f120915;
        public static int hiya_customized_perks                                                 = 0x7f120916;
        public static int hiya_dear_people                                                      = 0x7f120917;
        public static int hiya_detail_permanent                                                 = 0x7f120918;
        public static int hiya_end_group_cohosting_before_pk                                    = 0x7f120919;
        public static int hiya_entrance_effect                                                  = 0x7f12091a;
        public static int hiya_essential_message                                                = 0x7f12091b;
        public static int hiya_event_honor                                                      = 0x7f12091c;
        public static int hiya_exclusive_game                                                   = 0x7f12091d;
        public static int hiya_exclusive_glory                                                  = 0x7f12091e;
        public static int hiya_expand_gold                                                      = 0x7f12091f;
        public static int hiya_expiration_date                                                  = 0x7f120920;
        public static int hiya_expiration_time                                                  = 0x7f120921;
        public static int hiya_expired_outfit                                                   = 0x7f120922;
        public static int hiya_expired_records                                                  = 0x7f120923;
        public static int hiya_expires_on                                                       = 0x7f120924;
        public static int hiya_expiring_soon                                                    = 0x7f120925;
        public static int hiya_first_win                                                        = 0x7f120926;
        public static int hiya_get_point                                                        = 0x7f120927;
        public static int hiya_gift_equity_center                                               = 0x7f120928;
        public static int hiya_gift_pack                                                        = 0x7f120929;
        public static int hiya_gift_records                                                     = 0x7f12092a;
        public static int hiya_give_now                                                         = 0x7f12092b;
        public static int hiya_go_mine                                                          = 0x7f12092c;
        public static int hiya_go_summit                                                        = 0x7f12092d;
        public static int hiya_gold_coin                                                        = 0x7f12092e;
        public static int hiya_gold_first                                                       = 0x7f12092f;
        public static int hiya_gold_mine                                                        = 0x7f120930;
        public static int hiya_gold_time                                                        = 0x7f120931;
        public static int hiya_good_congratulations                                             = 0x7f120932;
        public static int hiya_got_it                                                           = 0x7f120933;
        public static int hiya_guaranteed_win                                                   = 0x7f120934;
        public static int hiya_identity_achievements                                            = 0x7f120935;
        public static int hiya_influencer_contest                                               = 0x7f120936;
        public static int hiya_is_gold                                                          = 0x7f120937;
        public static int hiya_join_yes                                                         = 0x7f120938;
        public static int hiya_keep_big                                                         = 0x7f120939;
        public static int hiya_know_bag                                                         = 0x7f12093a;
        public static int hiya_lan_key_4071                                                     = 0x7f12093b;
        public static int hiya_lan_key_4072                                                     = 0x7f12093c;
        public static int hiya_lan_key_4073                                                     = 0x7f12093d;
        public static int hiya_lan_key_4074                                                     = 0x7f12093e;
        public static int hiya_lan_key_4075                                                     = 0x7f12093f;
        public static int hiya_lan_key_4076                                                     = 0x7f120940;
        public static int hiya_lan_key_4077                                                     = 0x7f120941;
        public static int hiya_lan_key_4078                                                     = 0x7f120942;
        public static int hiya_lan_key_4079                                                     = 0x7f120943;
        public static int hiya_lan_key_4080                                                     = 0x7f120944;
        public static int hiya_lan_key_4081                                                     = 0x7f120945;
        public static int hiya_lan_key_4082                                                     = 0x7f120946;
        public static int hiya_lan_key_4083                                                     = 0x7f120947;
        public static int hiya_lan_key_4084                                                     = 0x7f120948;
        public static int hiya_lan_key_4085                                                     = 0x7f120949;
        public static int hiya_lan_key_4086                                                     = 0x7f12094a;
        public static int hiya_lan_key_4087                                                     = 0x7f12094b;
        public static int hiya_lan_key_4088                                                     = 0x7f12094c;
        public static int hiya_lan_key_4089                                                     = 0x7f12094d;
        public static int hiya_lan_key_4090                                                     = 0x7f12094e;
        public static int hiya_lan_key_4091                                                     = 0x7f12094f;
        public static int hiya_lan_key_4092                                                     = 0x7f120950;
        public static int hiya_lan_key_4093                                                     = 0x7f120951;
        public static int hiya_lan_key_4094                                                     = 0x7f120952;
        public static int hiya_lan_key_4095                                                     = 0x7f120953;
        public static int hiya_lan_key_4096                                                     = 0x7f120954;
        public static int hiya_lan_key_4097                                                     = 0x7f120955;
        public static int hiya_lan_key_4098                                                     = 0x7f120956;
        public static int hiya_lan_key_4099                                                     = 0x7f120957;
        public static int hiya_lan_key_4100                                                     = 0x7f120958;
        public static int hiya_lan_key_4101                                                     = 0x7f120959;
        public static int hiya_lan_key_4102                                                     = 0x7f12095a;
        public static int hiya_lan_key_4103                                                     = 0x7f12095b;
        public static int hiya_lan_key_4104                                                     = 0x7f12095c;
        public static int hiya_lan_key_4105                                                     = 0x7f12095d;
        public static int hiya_lan_key_4106                                                     = 0x7f12095e;
        public static int hiya_lan_key_4107                                                     = 0x7f12095f;
        public static int hiya_lan_key_4108                                                     = 0x7f120960;
        public static int hiya_lan_key_4109                                                     = 0x7f120961;
        public static int hiya_lan_key_4110                                                     = 0x7f120962;
        public static int hiya_lan_key_4111                                                     = 0x7f120963;
        public static int hiya_lan_key_4112                                                     = 0x7f120964;
        public static int hiya_lan_key_4113                                                     = 0x7f120965;
        public static int hiya_lan_key_4114                                                     = 0x7f120966;
        public static int hiya_lan_key_4115                                                     = 0x7f120967;
        public static int hiya_lan_key_4116                                                     = 0x7f120968;
        public static int hiya_lan_key_4117                                                     = 0x7f120969;
        public static int hiya_lan_key_4118                                                     = 0x7f12096a;
        public static int hiya_lan_key_4119                                                     = 0x7f12096b;
        public static int hiya_lan_key_4120                                                     = 0x7f12096c;
        public static int hiya_lan_key_4121                                                     = 0x7f12096d;
        public static int hiya_lan_key_4122                                                     = 0x7f12096e;
        public static int hiya_lan_key_4123                                                     = 0x7f12096f;
        public static int hiya_lan_key_4124                                                     = 0x7f120970;
        public static int hiya_lan_key_4125                                                     = 0x7f120971;
        public static int hiya_lan_key_4126                                                     = 0x7f120972;
        public static int hiya_lan_key_4127                                                     = 0x7f120973;
        public static int hiya_lan_key_4128                                                     = 0x7f120974;
        public static int hiya_lan_key_4129                                                     = 0x7f120975;
        public static int hiya_lan_key_4130                                                     = 0x7f120976;
        public static int hiya_lan_key_4131                                                     = 0x7f120977;
        public static int hiya_lan_key_4132                                                     = 0x7f120978;
        public static int hiya_lan_key_4133                                                     = 0x7f120979;
        public static int hiya_lan_key_4134                                                     = 0x7f12097a;
        public static int hiya_lan_key_4135                                                     = 0x7f12097b;
        public static int hiya_lan_key_4136                                                     = 0x7f12097c;
        public static int hiya_lan_key_4137                                                     = 0x7f12097d;
        public static int md5_a09bd17de2a9ff4541e7dab2a3b323b3=0x7f120d77;
        public static int md5_a0cfcff5ee5b296c6679cdfce94aa3cb=0x7f120d78;
        public static int md5_a0d4951c2d233775155295680c85e82b=0x7f120d79;
        public static int md5_a0f64c0b7de691ff02bc2c855d6e062a=0x7f120d7a;
        public static int md5_a11f3e712f71dd8b00bb7d9501f59477=0x7f120d7b;
        public static int md5_a2e278ab854d509556baf9d626d97634=0x7f120d7c;
        public static int md5_a35e6edee07984c2c9351fd2c2051bb5=0x7f120d7d;
        public static int md5_a431bcddb12af5921c6401c4fd16f252=0x7f120d7e;
        public static int md5_a47250b285166a3d085153a453ef4757=0x7f120d7f;
        public static int md5_a4b37170820b150dc859ac581c067d1b=0x7f120d80;
        public static int md5_a5202312aad959ac567c8e1a1ba51a7a=0x7f120d81;
        public static int md5_a56a54ac5ed9d1c2cd4c653ffab3b953=0x7f120d82;
        public static int md5_a5989bd1b85d9e352872c762a1c086fe=0x7f120d83;
        public static int md5_a5cf067e94c32f7dbfb4e3236089e18e=0x7f120d84;
        public static int md5_a5d0cb9fa8d746f1e953916fa7ceddcf=0x7f120d85;
        public static int md5_a69d621647d45c63d7f9eb520710ffdc=0x7f120d86;
        public static int md5_a7d3a4b30595edbf6802578fd15bea35=0x7f120d87;
        public static int md5_a89cae89a86da4a5bd1a656af9880b5b=0x7f120d88;
        public static int md5_a8a8abc3f093728444322ebf6f763fb9=0x7f120d89;
        public static int md5_a8c3d5ac2a0b1abc85e796679fb3b206=0x7f120d8a;
        public static int md5_aa81c6a07ed33ba1d24e53f49d748d4c=0x7f120d8b;
        public static int md5_aae661f3d5c777136661c139384f89cd=0x7f120d8c;
        public static int md5_ab2cfaaee32b952f94bf142a135888ee=0x7f120d8d;
        public static int md5_ac64fff909c27f00d85298bc36c3014d=0x7f120d8e;
        public static int md5_ac7b42f011da49e505193098e75c1b2a=0x7f120d8f;
        public static int md5_ad611deea8bb5a3d97f4605f7db1f11d=0x7f120d90;
        public static int md5_ad6f8473fba9bef0426f4a2594e37e14=0x7f120d91;
        public static int md5_ad9137bcd19eb308e60574c81870bcb1=0x7f120d92;
        public static int md5_adb2009bef8a29de8a87f79f66065e58=0x7f120d93;
        public static int md5_ae59b8922692e20263e37a92626b8108=0x7f120d94;
        public static int md5_ae5ffd770ef89af870eae55407f9e635=0x7f120d95;
        public static int md5_ae890d202ccf35a0d2c0dbc8d596ffa2=0x7f120d96;
        public static int md5_aede340ba0f59fa89a1780ab6264d3eb=0x7f120d97;
        public static int md5_af1865f3a5d6273b6aeb520e866739d4=0x7f120d98;
        public static int md5_af36516212d8d0477fe3179d57f31f79=0x7f120d99;
        public static int md5_b04f6b68feed31ac9fdc37f0a1680873=0x7f120d9a;
        public static int md5_b0ba326728555c0839c1901d2b3994fe=0x7f120d9b;
        public static int md5_b0d7575c31aeccef737373ce3d8eae2d=0x7f120d9c;
        public static int md5_b157446c213b26e3d87e6d090bbd80aa=0x7f120d9d;
        public static int md5_b15e5d7d2df714238b12341befc63e27=0x7f120d9e;
        public static int md5_b1c2d07c66fdb25f0116b1f2d4081e0a=0x7f120d9f;
        public static int md5_b1fa298e9609b72c6b32817996323c82=0x7f120da0;
        public static int md5_b258b8f160fde13d25b18d4b4c515aa5=0x7f120da1;
        public static int md5_b33c0b6a7089c7382ad37536cb22d2fc=0x7f120da2;
        public static int md5_b41f57ee3dc930a5d58c8f096c139b0b=0x7f120da3;
        public static int md5_b4beae9447e69f888b537d01d77b59cf=0x7f120da4;
        public static int md5_b4fcbf5dd318e001bb43c9d4efabc625=0x7f120da5;
        public static int md5_b51313d0ab05cf257b6baab1c0487cc5=0x7f120da6;
        public static int md5_b63232cdd677a465eb59fc65b1b7162f=0x7f120da7;
        public static int md5_b6354a202d675f7648de16efd629ac62=0x7f120da8;
        public static int md5_b6738f31e4858e9110d24d88350df4c0=0x7f120da9;
        public static int md5_b7034cd73c6298e34062a34ed806b811=0x7f120daa;
        public static int md5_b7c3766beb7323e2575a01610fcdb260=0x7f120dab;
        public static int md5_b7cf1447e2975f1770fea720faa3eeba=0x7f120dac;
        public static int md5_b8454fda7972066fdd221721c56335f1=0x7f120dad;
        public static int md5_b8ce0e42457faec222a99d1802ae3d48=0x7f120dae;
        public static int md5_ba144d5e944932f317e382f3ecc5c4c2=0x7f120daf;
        public static int md5_ba5943345d01dbebc04809f45960414f=0x7f120db0;
        public static int md5_ba912d7b85be587a426158f4cedcb3d6=0x7f120db1;
        public static int md5_baca2279000c1b0e7454dab3cd5cae58=0x7f120db2;
        public static int md5_bb357880c0240c539bfac637b9b40c49=0x7f120db3;
        public static int md5_bc20457731891dd14b6451079ae5884d=0x7f120db4;
        public static int md5_bd03f46d1324486320ee55e33d1ccef0=0x7f120db5;
        public static int md5_bdb015648354c358b8c8a6f8c1a759eb=0x7f120db6;
        public static int md5_be3db3f9147b87095b8344a6fed8e684=0x7f120db7;
        public static int md5_be8141704ad3d2b58f4d4abfc02c68a3=0x7f120db8;
        public static int md5_bea03eb305755967368ecd79ec8dc0e5=0x7f120db9;
        public static int md5_bed6f38478f86ea6ca2fa01bf96d32fc=0x7f120dba;
        public static int md5_bef59ce9772fea489e2426c4160d20ef=0x7f120dbb;
        public static int md5_c04db2987c4c57af7a90fe79e1193648=0x7f120dbc;
        public static int md5_c063dc9aebe340358f2e8943d19d24ee=0x7f120dbd;
        public static int md5_c0ad2977e5d2eb96552be7e9f4e7fc86=0x7f120dbe;
        public static int md5_c12eed201cfc6811b82bd1e9c6ea81e7=0x7f120dbf;
        public static int md5_c15af6289971c6c8e4dd667755535a3c=0x7f120dc0;
        public static int md5_c22dc0db02ece99a46b190ed7dff3969=0x7f120dc1;
        public static int md5_c29fd5616bb9ae18b60e33afe23c58b3=0x7f120dc2;
        public static int md5_c2b6489943a98f2a47d247d3ad73fbe1=0x7f120dc3;
        public static int md5_c3885bbd9d8a1948ae4a0672094253d8=0x7f120dc4;
        public static int md5_c3c4f4820d05cdda539a21002bec7493=0x7f120dc5;
        public static int md5_c3ef8c29ab543b3b4b1ecf2b5ebb23a4=0x7f120dc6;
        public static int md5_c42cd50dd855e145b7a52f6443dcac80=0x7f120dc7;
        public static int md5_c4e57bead56cb464428f2fe3a78826cd=0x7f120dc8;
        public static int md5_c4f82ca22c7b1197b0e92f382b611004=0x7f120dc9;
        public static int md5_c51c191631d5e49000dd1bbb988ed4fe=0x7f120dca;
        public static int md5_c63bcf66e5016453d23c9327c18a27f3=0x7f120dcb;
        public static int md5_c827b40d465b0225af751ce656eb51fb=0x7f120dcc;
        public static int md5_c8bbfecdc5d50e8cece17f0fdffb757d=0x7f120dcd;
        public static int md5_c8ce53bbdc37e2093b0c652cd93781a9=0x7f120dce;
        public static int md5_c9a7ae46ee62372744eebc8dbb378cc6=0x7f120dcf;
        public static int md5_c9bfb35bc0d4089a556f6e977da7cf49=0x7f120dd0;
        public static int md5_ca385088399eb35dfdf3aec2ba910962=0x7f120dd1;
        public static int md5_ca99c1c13bedc0eb0df1bd74ea42c5f7=0x7f120dd2;
        public static int md5_cb2685bd201c14045a63085b7f976002=0x7f120dd3;
        public static int md5_cb5e09ed5505335f33b74ec97d7a3d8a=0x7f120dd4;
        public static int md5_cb6a896979adb20d036c09b9c2c806b4=0x7f120dd5;
        public static int md5_cd99d89e091c50706a3f6919934cab8e=0x7f120dd6;
        public static int md5_ce1d0e326c54eff310d06e6a9eeb0c22=0x7f120dd7;
        public static int md5_ce23b079e7cd154acbde5b92d0aa866a=0x7f120dd8;
        public static int md5_ce9439b3e826dcd971aa6b5a5be7415d=0x7f120dd9;
        public static int md5_cee2add3ad6b097302c21886d3f34ced=0x7f120dda;
        public static int md5_cefb3807061ca0f749fc49bda5207d94=0x7f120ddb;
        public static int md5_cf14c638a9cbb402e6123b1d07ec6041=0x7f120ddc;
        public static int md5_cf455e5a537ea797c416a34cee827199=0x7f120ddd;
        public static int md5_cf771ed7ac1b972f609f92c1c34f0128=0x7f120dde;
        public static int md5_cfdea35f48c5d179a5106475286b42c0=0x7f120ddf;
        public static int md5_d008a7c2c5ddd9f243a2ba5ca504c370=0x7f120de0;
        public static int md5_d02f7b2134470aab24db35daccc4a019=0x7f120de1;
        public static int md5_d0b951cf88c8914236240daee03f92f9=0x7f120de2;
        public static int md5_d0d8166478785bc4c082fc1d1808206d=0x7f120de3;
        public static int md5_d19b58782b6745ca0782f1d29384b4a6=0x7f120de4;
        public static int md5_d1f0676aaf8bcfd3c0029757a762052a=0x7f120de5;
        public static int md5_d2f6e1732ac21f7a2619abf01dc93d8d=0x7f120de6;
        public static int md5_d42b6340cbf4216f453f589d1f581306=0x7f120de7;
        public static int md5_d4d3d0215fb44de43230f0bdc73323eb=0x7f120de8;
        public static int md5_d549d03675a3f20a8078d3f5920e60b4=0x7f120de9;
        public static int md5_d5cdedcaf52f1a11de086fc8bead01da=0x7f120dea;
        public static int md5_d62d72e42fd0af5d2a4ebf25c1bfedb1=0x7f120deb;
        public static int md5_d6dc99ac6376961f3e30668109ad3e94=0x7f120dec;
        public static int md5_d7fc774d54b4f17361482da30d305be6=0x7f120ded;
        public static int md5_d80855c2e14f1900efce7e91b0d83752=0x7f120dee;
        public static int md5_d8a9d6310852e8c8e6b7a8b8ce139be2=0x7f120def;
        public static int md5_d930dc8e48c73a85a10a04af3794c41e=0x7f120df0;
        public static int md5_d9a243053aa7d3fb87c675fe48cc73ce=0x7f120df1;
        public static int md5_da8d7a74ef3dd061ed5d6beb8494225b=0x7f120df2;
        public static int md5_da990cd56e70dcabb548236e9c2fb0a0=0x7f120df3;
        public static int md5_dac6981a1a0a159554b911339ea76396=0x7f120df4;
        public static int md5_db6cfb87264641e2d871498535923b46=0x7f120df5;
        public static int md5_dc195250deb64fa639326f50ef1b85d6=0x7f120df6;
        public static int md5_dde25d38a8d4ae256325317051130666=0x7f120df7;
        public static int md5_ddf9b4bdd37540b7b1ee6bcb67a5719e=0x7f120df8;
        public static int md5_de162b633e9fc41327f3c2c796ab8a34=0x7f120df9;
        public static int md5_de28f21bbb8e879d049cb8ed26ed6948=0x7f120dfa;
        public static int md5_dea87adfe96934ee521001bacce4a027=0x7f120dfb;
        public static int md5_deb9b1c1a2171db6282ee9e3b5549d3c=0x7f120dfc;
        public static int md5_decfd5c6ca485e27e0632adf7a13232a=0x7f120dfd;
        public static int md5_df9af0ed545004c724c273db477c452a=0x7f120dfe;
        public static int md5_dfe051f8c4b7289c5ce94e575190eb0e=0x7f120dff;
        public static int md5_e0e4ada4d189c59b594dca05c469f6d3=0x7f120e00;
        public static int md5_e11f1a83aca64df1c94c04be72a63f33=0x7f120e01;
        public static int md5_e2221273e681ced5764a54424a6260f3=0x7f120e02;
        public static int md5_e250fb636410b286f72bdfa2d272ec0f=0x7f120e03;
        public static int md5_e26497f6b5aeb1b9090406cf90b8a8a7=0x7f120e04;
        public static int md5_e2f90361d64ffb10a866912bc5349afa=0x7f120e05;
        public static int md5_e45d17ff3604dc19a39db2e171ad3fc1=0x7f120e06;
        public static int md5_e60e552f6c76b7062375ca441ca3ae17=0x7f120e07;
        public static int md5_e65b479f4fe181f411494532f570d149=0x7f120e08;
        public static int md5_e814fb0469c4ece16b9e5969aad9bbad=0x7f120e09;
        public static int md5_e8389bb73ac3f0a390b72f34ba44e045=0x7f120e0a;
        public static int md5_e840011d78b77aad85b9c4b2cd59a40c=0x7f120e0b;
        public static int md5_e84f89c0181fb5a1ad97730788e02161=0x7f120e0c;
        public static int md5_e8af3f371cac2a13638e5f46c28dd14d=0x7f120e0d;
        public static int md5_e8b964b5834bd8c2c36d3b90b38e0d22=0x7f120e0e;
        public static int md5_e9158888b9aee9034c5fffa5fcfa0c5a=0x7f120e0f;
        public static int md5_ea223f6c125f3451b3b3dbc5256a04eb=0x7f120e10;
        public static int md5_ebd89c4669eb9c9a2e22a43ef5026f37=0x7f120e11;
        public static int md5_ebe2a228daf535526ae2ec58a53ebc29=0x7f120e12;
        public static int md5_ebf02ca4002c03a6345f1138c0ca4996=0x7f120e13;
        public static int md5_ec253efc03ee5e845b21b69b0196e52a=0x7f120e14;
        public static int md5_ec4857623fd4f15916306aabeea48fa6=0x7f120e15;
        public static int md5_ee2ce72323c8dfb3c92928c77f80ea01=0x7f120e16;
        public static int md5_ee6a058ff30c8dc394f9553e4b1e67db=0x7f120e17;
        public static int md5_eed2a8d9ac66812a2a3feb15b345e150=0x7f120e18;
        public static int md5_ef3dac5449e6dfef58c29348d70236b2=0x7f120e19;
        public static int md5_f07dc6ad4b723b383398b7baea28a8fc=0x7f120e1a;
        public static int md5_f0f8116551e606b0161feaf5c9178596=0x7f120e1b;
        public static int md5_f11a9fab57a16732d8ab481f15c9be97=0x7f120e1c;
        public static int md5_f19fca50eb1c6cc180d74b6388218b8d=0x7f120e1d;
        public static int md5_f26f196552bbc5014bc9745c27cbe1e6=0x7f120e1e;
        public static int md5_f340a613950a8c1ad1ea742b50a624b3=0x7f120e1f;
        public static int md5_f4029a78e569d519677f9fd7de4c87b6=0x7f120e20;
        public static int md5_f4304efb676326429855199346283d6e=0x7f120e21;
        public static int md5_f49d33b291b484c665938bf05fcd8364=0x7f120e22;
        public static int md5_f5d8f5186a1ebdf7e4cb50248bce15fc=0x7f120e23;
        public static int md5_f6d6635cee58278e5f29c2c9b5210a93=0x7f120e24;
        public static int md5_f7fb2ae81ede788126e3e07566552077=0x7f120e25;
        public static int md5_f8236761fa5f615e4b5d165adf0e4b81=0x7f120e26;
        public static int md5_f87220926d7c3e409adc4722faecd069=0x7f120e27;
        public static int md5_f88c8fee4af8e8a7c627ffa2dc3b1c32=0x7f120e28;
        public static int md5_f99171bb7b21efd42a1b9a6c94e2c5c4=0x7f120e29;
        public static int md5_fa105c3461f67567b1c5077d68f5d491=0x7f120e2a;
        public static int md5_fb2735a7f89892935db27497b2aac5c9=0x7f120e2b;
        public static int md5_fb94405b834c9272baa3b3218d006dd3=0x7f120e2c;
        public static int md5_fd38547f788fd643507679b7577ab91e=0x7f120e2d;
        public static int md5_fddfb33d10c63ac526515f8c1902183c=0x7f120e2e;
        public static int md5_fe5ba0907dc50747a8d32391e303cd7c=0x7f120e2f;
        public static int md5_fe768b997eb58a06a4dbcb4d549bbba2=0x7f120e30;
        public static int md5_fec20a10d7b279bea2f278a06b928198=0x7f120e31;
        public static int md5_fed67a6cc9fd94248d0cd69a6a04c9a0=0x7f120e32;
        public static int md5_ffef6308c8bb2ff1dd493651b4192c29=0x7f120e33;
        public static int medals=0x7f120e34;
        public static int medals_count=0x7f120e35;
        public static int member_exclusive_benefits=0x7f120e36;
        public static int memberlist_1=0x7f120e37;
        public static int mes_need_memoy=0x7f120e38;
        public static int message_new=0x7f120e39;
        public static int message_tab_3=0x7f120e3a;
        public static int messages=0x7f120e3b;
        public static int min=0x7f120e3d;
        public static int min_time=0x7f120e3e;
        public static int mine_center_diamonds=0x7f120e3f;
        public static int mine_tab_1=0x7f120e40;
        public static int minutes=0x7f120e41;
        public static int minutes_ago=0x7f120e42;
        public static int miss_1=0x7f120e43;
        public static int miss_10=0x7f120e44;
        public static int miss_10_6=0x7f120e45;
        public static int miss_12=0x7f120e46;
        public static int miss_15=0x7f120e47;
        public static int miss_16=0x7f120e48;
        public static int miss_17=0x7f120e49;
        public static int miss_18=0x7f120e4a;
        public static int miss_19=0x7f120e4b;
        public static int miss_1_24=0x7f120e4c;
        public static int miss_2=0x7f120e4d;
        public static int miss_20=0x7f120e4e;
        public static int miss_21=0x7f120e4f;
        public static int miss_22=0x7f120e50;
        public static int miss_23=0x7f120e51;
        public static int miss_24=0x7f120e52;
        public static int miss_25=0x7f120e53;
        public static int miss_26=0x7f120e54;
        public static int miss_29=0x7f120e55;
        public static int miss_2_23=0x7f120e56;
        public static int miss_3=0x7f120e57;
        public static int miss_3_21=0x7f120e58;
        public static int miss_4=0x7f120e59;
        public static int miss_4_20=0x7f120e5a;
        public static int miss_5=0x7f120e5b;
        public static int miss_5_18=0x7f120e5c;
        public static int miss_6=0x7f120e5d;
        public static int miss_6_17=0x7f120e5e;
        public static int miss_7=0x7f120e5f;
        public static int miss_7_12=0x7f120e60;
        public static int miss_8=0x7f120e61;
        public static int miss_8_11=0x7f120e62;
        public static int miss_9=0x7f120e63;
        public static int miss_9_10=0x7f120e64;
        public static int miss_card=0x7f120e65;
        public static int miss_card_16=0x7f120e66;
        public static int miss_countdown=0x7f120e67;
        public static int miss_countdown_4=0x7f120e68;
        public static int miss_daily=0x7f120e69;
        public static int miss_daily_3=0x7f120e6a;
        public static int miss_dailytask=0x7f120e6b;
        public static int miss_dailytask_7=0x7f120e6c;
        public static int miss_entry=0x7f120e6d;
        public static int miss_entry_15=0x7f120e6e;
        public static int miss_frame=0x7f120e6f;
        public static int miss_frame_19=0x7f120e70;
        public static int miss_ranking=0x7f120e71;
        public static int miss_ranking_14=0x7f120e72;
        public static int miss_roomparty=0x7f120e73;
        public static int miss_roomparty_1=0x7f120e74;
        public static int miss_rules=0x7f120e75;
        public static int miss_rules_9=0x7f120e76;
        public static int miss_summer=0x7f120e77;
        public static int miss_summer_22=0x7f120e78;
        public static int miss_task=0x7f120e79;
        public static int miss_task_2=0x7f120e7a;
        public static int miss_this_opportunity=0x7f120e7b;
        public static int mission_center=0x7f120e7c;
        public static int mode_publish=0x7f120e7d;
        public static int monthly_feast_influence=0x7f120e7e;
        public static int monthly_for_pinning_privilege=0x7f120e7f;
        public static int my_home=0x7f120ebe;
        public static int n_seat=0x7f120ebf;
        public static int new_gameplay_epic=0x7f120ec1;
        public static int new_wishlist_online=0x7f120ec2;
        public static int newbie_ambassador_button_go=0x7f120ec3;
        public static int newbie_ambassador_button_participate=0x7f120ec4;
        public static int newbie_ambassador_fail_popup_button_confirm=0x7f120ec5;
        public static int newbie_ambassador_giftpack_title=0x7f120ec6;
        public static int newbie_ambassador_page_title=0x7f120ec7;
        public static int newbie_ambassador_popup_title_success=0x7f120ec8;
        public static int newbie_ambassador_social_proof_claims=0x7f120ec9;
        public static int newbie_ambassador_status_desc=0x7f120eca;
        public static int newbie_ambassador_status_title=0x7f120ecb;
        public static int newbie_ambassador_tab_rules=0x7f120ecc;
        public static int newbie_ambassador_tag=0x7f120ecd;
        public static int newbie_ambassador_task_desc_gift_newbies=0x7f120ece;
        public static int newbie_ambassador_welcome_text=0x7f120ecf;
        public static int newuser_wnp2_button=0x7f120ed0;
        public static int newuser_wnp2_text=0x7f120ed1;
        public static int newuser_wnp2_title=0x7f120ed2;
        public static int next_five_second=0x7f120ed4;
        public static int next_hiya_love=0x7f120ed5;
        public static int next_page=0x7f120ed6;
        public static int next_song=0x7f120ed7;
        public static int no=0x7f120ed8;
        public static int no_Song=0x7f120ed9;
        public static int no_available_gifts=0x7f120eda;
        public static int no_data_in_notifaction=0x7f120edb;
        public static int no_more_data=0x7f120edc;
        public static int no_more_message=0x7f120edd;
        public static int no_permission=0x7f120ede;
        public static int no_reply_page_faq_popup_button=0x7f120edf;
        public static int no_reply_page_faq_popup_title=0x7f120ee0;
        public static int not_reach_1_tips=0x7f120ee1;
        public static int notif_lv10=0x7f120ee4;
        public static int notif_lv15=0x7f120ee5;
        public static int notifications=0x7f120ee6;
        public static int num_Wins=0x7f120ee7;
        public static int num_devices=0x7f120ee8;
        public static int num_times=0x7f120ee9;
        public static int number_text=0x7f120eea;
        public static int off_song=0x7f120eeb;
        public static int ok=0x7f120eec;
        public static int okey_closetap_toast=0x7f120eed;
        public static int on_mic_mission=0x7f120eee;
        public static int one_click_broadcast=0x7f120eef;
        public static int one_day_ago=0x7f120ef0;
        public static int one_hour_ago=0x7f120ef1;
    public static int one_minute_ago=0x7f120ef2;
    public static int one_year_ago=0x7f120ef3;
    public static int online_count=0x7f120ef4;
    public static int only_one_chance=0x7f120ef5;
    public static int open_source_software=0x7f120ef6;
    public static int open_swtich=0x7f120ef7;
    public static int open_the_seat=0x7f120ef8;
    public static int open_your_family=0x7f120ef9;
    public static int operation_tips_1=0x7f120efa;
    public static int operation_tips_2=0x7f120efb;
    public static int out_of_mic_with_host=0x7f120efc;
    public static int outfit_gallery_button_use=0x7f120efd;
    public static int outfit_gallery_entrance=0x7f120efe;
    public static int outfit_gallery_guide_title=0x7f120eff;
    public static int outfit_gallery_profile=0x7f120f00;
    public static int outfit_purchase_confirm=0x7f120f01;
    public static int outstanding_accomplishments_benchmark=0x7f120f02;
    public static int owQHM8BsiK=0x7f120f03;
    public static int pa=0x7f120f04;
    public static int paid_users_service_page_no_reply=0x7f120f05;
    public static int paid_users_service_page_tab1=0x7f120f06;
    public static int paid_users_service_page_tab2=0x7f120f07;
    public static int paid_users_service_page_tab3=0x7f120f08;
    public static int paid_users_service_page_tab4=0x7f120f09;
    public static int paid_users_service_page_tab5=0x7f120f0a;
    public static int paid_users_service_page_title=0x7f120f0b;
    public static int paid_users_service_page_top_card_complete=0x7f120f0c;
    public static int paid_users_service_page_top_card_instant=0x7f120f0d;
    public static int paid_users_service_page_top_card_rank=0x7f120f0e;
    public static int party_mode_required=0x7f120f0f;
    public static int party_room_voice_connect_reminder_btn1=0x7f120f10;
    public static int party_room_voice_connect_reminder_btn2=0x7f120f11;
    public static int partygala_content_tier_official=0x7f120f12;
    public static int partygala_event_summary_details_btn=0x7f120f13;
    public static int partygala_event_summary_title=0x7f120f14;
    public static int partygala_program_status_live=0x7f120f15;
    public static int partygala_room_notice_autoshow_toggle=0x7f120f16;
    public static int partygala_room_reservation_live_prompt_body=0x7f120f17;
    public static int partygala_room_reservation_live_prompt_cta_later=0x7f120f18;
    public static int partygala_room_reservation_live_prompt_cta_now=0x7f120f19;
    public static int partygala_room_schedule_entry=0x7f120f1a;
    public static int partygala_traffic_boost_btn=0x7f120f1b;
    public static int password=0x7f120f1c;
    public static int password_button_01=0x7f120f1d;
    public static int password_button_02=0x7f120f1e;
    public static int password_button_03=0x7f120f1f;
    public static int password_button_04=0x7f120f20;
    public static int password_button_05=0x7f120f21;
    public static int password_check_01=0x7f120f22;
    public static int password_check_02=0x7f120f23;
    public static int password_check_03=0x7f120f24;
    public static int password_rule_01=0x7f120f25;
    public static int password_rule_02=0x7f120f26;
    public static int password_rule_03=0x7f120f27;
    public static int password_rule_04=0x7f120f28;
    public static int password_rule_06=0x7f120f29;
    public static int password_rule_07=0x7f120f2a;
    public static int password_upgrade=0x7f120f2c;
    public static int paused=0x7f120f31;
    public static int peishi=0x7f120f32;
    public static int people=0x7f120f33;
    public static int people_is_leave=0x7f120f34;
    public static int permission_camera=0x7f120f35;
    public static int permission_issue_access_fine_location=0x7f120f36;
    public static int permission_issue_camera=0x7f120f37;
    public static int permission_issue_record_audio=0x7f120f38;
    public static int permission_issue_write_external_storage=0x7f120f39;
    public static int permission_name_calendar=0x7f120f3a;
    public static int permission_name_contacts=0x7f120f3b;
    public static int permission_name_location=0x7f120f3c;
    public static int permission_name_microphone=0x7f120f3d;
    public static int permission_name_phone=0x7f120f3e;
    public static int permission_name_sensors=0x7f120f3f;
    public static int permission_name_sms=0x7f120f40;
    public static int permission_name_storage=0x7f120f41;
    public static int permission_read_phone_state=0x7f120f42;
    public static int permission_record_audio=0x7f120f43;
    public static int phone_code_login=0x7f120f44;
    public static int phone_code_verify=0x7f120f45;
    public static int phone_number=0x7f120f46;
    public static int photo=0x7f120f47;
    public static int photo_file=0x7f120f48;
    public static int photos_explain=0x7f120f49;
    public static int photos_of_the_album=0x7f120f4a;
    public static int pick_time=0x7f120f4b;
    public static int pk_entertainment=0x7f120f4c;
    public static int pk_event_calendar_prompt=0x7f120f4d;
    public static int pk_event_item_gold_boost_usage_label=0x7f120f4e;
    public static int pk_event_item_tier_shield_desc=0x7f120f4f;
    public static int pk_event_item_tier_shield_name=0x7f120f50;
    public static int pk_event_opponent_forecast_title=0x7f120f51;
    public static int pk_event_popup_gold_boost_status=0x7f120f52;
    public static int pk_invitation_message=0x7f120f53;
    public static int pk_point=0x7f120f54;
    public static int pk_point_get=0x7f120f55;
    public static int pk_privilege=0x7f120f56;
    public static int pk_rank_rate=0x7f120f57;
    public static int pk_room_battle_royale_cta=0x7f120f58;
    public static int pk_room_cancel=0x7f120f59;
    public static int pk_room_card_active=0x7f120f5a;
    public static int pk_room_card_already_used=0x7f120f5b;
    public static int pk_room_card_battle_royale_only=0x7f120f5c;
    public static int pk_room_card_personal_room_only=0x7f120f5d;
    public static int pk_room_complete_qualifiers_first=0x7f120f5e;
    public static int pk_room_invitefriends_button=0x7f120f5f;
    public static int pk_room_invitefriends_toast=0x7f120f60;
    public static int pk_room_rank_protection_card_available=0x7f120f61;
    public static int pk_room_schedule=0x7f120f62;
    public static int pk_room_submit=0x7f120f63;
    public static int pk_room_submit_confirm_prompt=0x7f120f64;
    public static int pk_room_submit_success=0x7f120f65;
    public static int pk_roommembers=0x7f120f66;
    public static int pk_song_download_fail=0x7f120f67;
    public static int pk_song_download_mes=0x7f120f68;
    public static int pk_song_list_detail=0x7f120f69;
    public static int pk_value=0x7f120f6a;
    public static int pk_vip_more=0x7f120f6b;
    public static int pk_vip_up=0x7f120f6c;
    public static int pk_win_big_prizes=0x7f120f6d;
    public static int please_input_family_name=0x7f120f6e;
    public static int please_input_nick=0x7f120f6f;
    public static int points_away_from_the=0x7f120f70;
    public static int points_for_this_victory=0x7f120f71;
    public static int popup_btn_join_now=0x7f120f72;
    public static int popup_button_confirm=0x7f120f73;
    public static int popup_remind_sending=0x7f120f74;
    public static int popup_remind_sending1=0x7f120f75;
    public static int popup_reminder=0x7f120f76;
    public static int post_gift_empty_tips_her=0x7f120f77;
    public static int post_gift_empty_tips_his=0x7f120f78;
    public static int post_message=0x7f120f79;
    public static int preparing=0x7f120f7b;
    public static int previous_page=0x7f120f7c;
    public static int privacy_policy=0x7f120f7d;
    public static int private_chat_message_dnd_tip=0x7f120f7f;
    public static int publish_mode=0x7f120f81;
    public static int publishing=0x7f120f82;
    public static int punctuation_version_floating=0x7f120f83;
    public static int punctuation_version_thanks_message_1=0x7f120f84;
    public static int qIeStcrZQD=0x7f120f86;
    public static int qP3ZodCtGy=0x7f120f87;
    public static int qrSKSUh7kU=0x7f120f88;
    public static int r7xwcsVzdW=0x7f120f89;
    public static int rZSC9Hxv0m=0x7f120f8a;
    public static int rank_level=0x7f120f8d;
    public static int ranking=0x7f120f8e;
    public static int ranking_is_shown_here=0x7f120f8f;
    public static int rare_treasures_await=0x7f120f90;
    public static int receive=0x7f121013;
    public static int receive_code=0x7f121014;
    public static int recieve_and_for_you=0x7f121015;
    public static int recommond_gift_1=0x7f121016;
    public static int referral_event_enter_invite_code_entry=0x7f121017;
    public static int refuse_apply_relationship1=0x7f121018;
    public static int refuse_apply_relationship2=0x7f121019;
    public static int refuse_apply_relationship4=0x7f12101a;
    public static int refuse_apply_relationship5=0x7f12101b;
    public static int rel_apply_closefriend=0x7f12101c;
    public static int relation_expand=0x7f12101d;
    public static int relation_i_want_to_be_your_xxx1=0x7f12101e;
    public static int relation_invite_default_reject=0x7f12101f;
    public static int relation_invite_establish=0x7f121020;
    public static int relation_pending_trial=0x7f121021;
    public static int relation_view_details=0x7f121022;
    public static int render_join_me_hiya=0x7f121023;
    public static int render_save_image_tip=0x7f121024;
    public static int render_scan_qr_tip=0x7f121025;
    public static int replies_for_faster_responses=0x7f121026;
    public static int reply_soon_tag=0x7f121027;
    public static int report_and_feedback_android=0x7f121028;
    public static int reset=0x7f121029;
    public static int restoring_privilege_and_prestigious=0x7f12102a;
    public static int retry=0x7f12102b;
    public static int retry_follows=0x7f12102c;
    public static int rocket=0x7f12102d;
    public static int room_admin_not_set=0x7f12102e;
    public static int room_admin_removed_toast=0x7f12102f;
    public static int room_decor_all_none=0x7f121030;
    public static int room_decor_center_title=0x7f121031;
    public static int room_decor_filter_tab_all=0x7f121032;
    public static int room_decor_filter_tab_mine=0x7f121033;
    public static int room_decor_item_button_apply=0x7f121034;
    public static int room_decor_item_tag_active=0x7f121035;
    public static int room_decor_item_tag_custom=0x7f121036;
    public static int room_decor_item_tag_event=0x7f121037;
    public static int room_decor_item_tag_gif=0x7f121038;
    public static int room_decor_item_tag_new=0x7f121039;
    public static int room_decor_mine_none=0x7f12103a;
    public static int room_decor_page_subtitle=0x7f12103b;
    public static int room_decor_permission_label_host_only=0x7f12103c;
    public static int room_decor_permission_toggle_edit_gamemode=0x7f12103d;
    public static int room_decor_permission_toggle_edit_settings=0x7f12103e;
    public static int room_decor_prompt_text_create=0x7f12103f;
    public static int room_decor_purchase_popup_button_cancel=0x7f121040;
    public static int room_decor_purchase_popup_button_confirm=0x7f121041;
    public static int room_decor_purchase_popup_desc=0x7f121042;
    public static int room_decor_tab_background=0x7f121043;
    public static int room_decor_tab_cover_skin=0x7f121044;
    public static int room_decor_tab_frame=0x7f121045;
    public static int room_game_new_bubble1=0x7f121046;
    public static int room_game_new_bubble2=0x7f121047;
    public static int room_group_game_win=0x7f121048;
    public static int room_group_pk=0x7f121049;
    public static int room_group_rocket=0x7f12104a;
    public static int room_group_system=0x7f12104b;
    public static int room_id=0x7f12104c;
    public static int room_mode=0x7f12104d;
    public static int room_off=0x7f12104e;
    public static int room_pk=0x7f12104f;
    public static int room_summon_new_users_tip=0x7f121050;
    public static int room_users_label=0x7f121051;
    public static int roompk_inviteview_notification=0x7f121052;
    public static int rooms=0x7f121053;
    public static int rooms_num=0x7f121054;
    public static int rotation=0x7f121055;
    public static int s4cvEFMj5Z=0x7f121056;
    public static int sDsOm8onfx=0x7f121057;
    public static int sFEQT7BRZ5=0x7f121058;
    public static int sHQcl7kTi8=0x7f121059;
    public static int save_the_current=0x7f12105a;
    public static int say_hi_message=0x7f12105b;
    public static int say_sommething=0x7f12105c;
    public static int scale=0x7f12105d;
    public static int score=0x7f12105e;
    public static int second_application_popup_button=0x7f121064;
    public static int second_application_popup_content_camera=0x7f121065;
    public static int second_application_popup_content_camera_photos=0x7f121066;
    public static int second_application_popup_content_microphpone=0x7f121067;
    public static int second_application_popup_content_photos=0x7f121068;
    public static int second_application_popup_title=0x7f121069;
    public static int select_amount_want=0x7f12106a;
    public static int select_country=0x7f12106b;
    public static int select_image_ok=0x7f12106c;
    public static int send_btn=0x7f12106f;
    public static int send_too_frequently_try=0x7f121070;
    public static int send_you=0x7f121071;
    public static int sender=0x7f121072;
    public static int sent_you_a_Props=0x7f121073;
    public static int sent_you_a_Props_0919=0x7f121074;
    public static int sent_you_car=0x7f121075;
    public static int sent_you_car_0919=0x7f121076;
    public static int sent_you_frame=0x7f121077;
    public static int sent_you_frame_0919=0x7f121078;
    public static int session_image=0x7f121079;
    public static int session_voice=0x7f12107a;
    public static int setStr=0x7f12107b;
    public static int seven_day_trip_guide=0x7f12107c;
    public static int shDlmXKAVd=0x7f12107d;
    public static int shangzhuang=0x7f12107e;
    public static int share_Winning_rate=0x7f12107f;
    public static int share_button_copy=0x7f121080;
    public static int share_button_moment=0x7f121081;
    public static int share_button_more=0x7f121082;
    public static int share_button_save=0x7f121083;
    public static int share_guide_chances_left=0x7f121084;
    public static int share_guide_dm=0x7f121085;
    public static int share_guide_feedback=0x7f121086;
    public static int share_guide_save=0x7f121087;
    public static int share_guide_text=0x7f121088;
    public static int share_image_join_live=0x7f121089;
    public static int share_toast_copied=0x7f12108b;
    public static int share_toast_copy_failure=0x7f12108c;
    public static int share_toast_save_failure=0x7f12108d;
    public static int share_toast_saved=0x7f12108e;
    public static int she_is_waiting=0x7f12108f;
    public static int silver_coin_store_game_guide_text=0x7f121092;
    public static int silver_coin_store_new_arrival_announcement=0x7f121093;
    public static int start_download=0x7f1210a6;
    public static int steEMQ2YqR=0x7f1210ab;
    public static int steps_to_get=0x7f1210ac;
    public static int success=0x7f1210ad;
    public static int successful_tag=0x7f1210ae;
    public static int successfully_complete_outfit=0x7f1210af;
    public static int summit_celebrity_selection=0x7f1210b1;
    public static int summit_honor_own=0x7f1210b2;
    public static int support=0x7f1210b3;
    public static int support_the_candidates=0x7f1210b4;
    public static int system_information_2=0x7f1210b6;
    public static int system_permission_calendar_allow=0x7f1210b7;
    public static int system_permission_calendar_deny=0x7f1210b8;
    public static int system_permission_calendar_prompt=0x7f1210b9;
    public static int tPinovVHny=0x7f1210ba;
    public static int tWFdbcbG4z=0x7f1210bb;
    public static int tailor_the_cover=0x7f1210bd;
    public static int taiyu=0x7f1210be;
    public static int take_the_seat=0x7f1210bf;
    public static int tam=0x7f1210c0;
    public static int taozhuang=0x7f1210c1;
    public static int task_action_accept_button=0x7f1210c2;
    public static int task_action_claim_button=0x7f1210c3;
    public static int task_action_go_button=0x7f1210c4;
    public static int task_filter_daily_tab=0x7f1210c5;
    public static int task_filter_monthly_tab=0x7f1210c6;
    public static int task_filter_weekly_tab=0x7f1210c7;
    public static int task_status_completed_text=0x7f1210c8;
    public static int taskcenter_action_moretasks_button=0x7f1210c9;
    public static int taskcenter_daily_tab=0x7f1210ca;
    public static int taskcenter_host_tab=0x7f1210cb;
    public static int taskcenter_limitedtime_tab=0x7f1210cc;
    public static int taskcenter_main_promo_text=0x7f1210cd;
    public static int taskcenter_perks_info_title=0x7f1210ce;
    public static int taskcenter_popup_launch_announcement_text=0x7f1210cf;
    public static int taskcenter_weeklyexp_label=0x7f1210d0;
    public static int tel=0x7f1210e6;
    public static int terms_of_service=0x7f1210e8;
    public static int thanks_popup_button=0x7f1210e9;
    public static int three=0x7f1210ea;
    public static int times=0x7f1210eb;
    public static int times_remaining=0x7f1210ec;
    public static int tip=0x7f1210ed;
    public static int title_BattleRoyale=0x7f1210ee;
    public static int to_a_member_of_the_room=0x7f1210ef;
    public static int to_be_viewed=0x7f1210f0;
    public static int to_take_a_mic=0x7f1210f1;
    public static int today_votes_sent=0x7f1210f2;
    public static int too_long=0x7f1210f3;
    public static int too_short=0x7f1210f4;
    public static int top_conversation=0x7f1210f7;
    public static int top_spender_comeback=0x7f1210f8;
    public static int top_words=0x7f1210f9;
    public static int topic_Posts=0x7f1210fa;
    public static int total_golds=0x7f1210fb;
    public static int total_prize_pool=0x7f1210fc;
    public static int total_value=0x7f1210fd;
    public static int turkey=0x7f1210fe;
    public static int turn_on_microphone_permissions_to_use_the_live_room_feature=0x7f1210ff;
    public static int turn_on_the_next_one=0x7f121100;
    public static int ucrop_label_edit_photo=0x7f121114;
    public static int ucrop_label_original=0x7f121115;
    public static int unbound=0x7f121117;
    public static int unified_expiration_time=0x7f121118;
    public static int unique_voice_wave=0x7f121119;
    public static int unknown_music=0x7f12111a;
    public static int unpin_conversation=0x7f12111b;
    public static int unsetStr=0x7f12111c;
    public static int unsupport_message=0x7f12111d;
    public static int upload_by=0x7f12111e;
    public static int upload_error=0x7f12111f;
    public static int upload_music=0x7f121120;
    public static int upload_songs=0x7f121121;
    public static int uploaded_music=0x7f121122;
    public static int urge=0x7f121123;
    public static int user_id=0x7f121124;
    public static int user_not_found=0x7f121125;
    public static int vFzS7aJLVU=0x7f121128;
    public static int vIJ90XlmEr=0x7f121129;
    public static int verification_fail0_button=0x7f12112a;
    public static int verification_fail0_content=0x7f12112b;
    public static int verification_fail_button=0x7f12112c;
    public static int verification_fail_content=0x7f12112d;
    public static int verification_fail_facedetect=0x7f12112e;
    public static int verification_fail_illegal=0x7f12112f;
    public static int verification_fail_notice=0x7f121130;
    public static int verification_fail_title=0x7f121131;
    public static int verification_mission_content=0x7f121132;
    public static int verification_mission_title=0x7f121133;
    public static int verification_page_button_verify=0x7f121134;
    public static int verification_page_rule1=0x7f121135;
    public static int verification_page_rule2=0x7f121136;
    public static int verification_page_rule_title=0x7f121137;
    public static int verification_page_title=0x7f121138;
    public static int verification_popup_button1=0x7f121139;
    public static int verification_popup_button2=0x7f12113a;
    public static int verification_popup_content=0x7f12113b;
    public static int verification_popup_title=0x7f12113c;
    public static int verification_reminder_title=0x7f12113d;
    public static int verification_success_button=0x7f12113e;
    public static int verification_success_title=0x7f12113f;
    public static int verifypage_reminder=0x7f121140;
    public static int view_wearing_effect=0x7f121141;
    public static int viewing_this_type_of_image_is_not_supported=0x7f121142;
    public static int voice_end_page_btn1=0x7f121143;
    public static int voice_end_page_toast1=0x7f121144;
    public static int voice_end_page_txt2=0x7f121145;
    public static int voice_end_page_txt4=0x7f121146;
    public static int voice_end_page_txt5=0x7f121147;
    public static int voice_invitation_accept=0x7f121148;
    public static int voice_notif_txt_user=0x7f121149;
    public static int voice_room_mic_noise_reduction=0x7f12114a;
    public static int voice_room_mic_noise_reduction_off=0x7f12114b;
    public static int voice_room_mic_noise_reduction_on=0x7f12114c;
    public static int voice_status3=0x7f12114d;
    public static int voice_status5=0x7f12114e;
    public static int voice_status6=0x7f12114f;
    public static int voice_status7=0x7f121150;
    public static int voice_waiting_page_txt=0x7f121151;
    public static int vote_action_coins=0x7f121152;
    public static int vote_action_ongoing=0x7f121153;
    public static int vote_countdown=0x7f121154;
    public static int vote_end=0x7f121155;
    public static int vote_ended=0x7f121156;
    public static int vote_for_to_open=0x7f121157;
    public static int vote_minimize=0x7f121158;
    public static int vote_my_votes=0x7f121159;
    public static int vote_to_win=0x7f12115a;
    public static int vote_voted=0x7f12115b;
    public static int wPc9WZZgiQ=0x7f12115c;
    public static int wait=0x7f12115d;
    public static int wait_accept_invite=0x7f12115e;
    public static int waitao=0x7f12115f;
    public static int waiting_for_join=0x7f121160;
    public static int wall_permanently_displayed=0x7f121161;
    public static int watch_mode_pk_start_text=0x7f121162;
    public static int watch_mode_pk_vote_guide_text=0x7f121163;
    public static int wazi=0x7f121164;
    public static int wealth_level_go=0x7f121165;
    public static int wealth_level_locked=0x7f121166;
    public static int wealth_level_upgrade_bullet=0x7f121167;
    public static int welcome_back=0x7f121168;
    public static int welcome_newcomer_2=0x7f121169;
    public static int welcome_newcomer_3=0x7f12116a;
    public static int welcome_newcomer_4=0x7f12116b;
    public static int welcome_newcomer_5=0x7f12116c;
    public static int wifi_temporarily_unavailable=0x7f12116d;
    public static int will=0x7f12116e;
    public static int win_coins=0x7f12116f;
    public static int work_guide_go_work=0x7f121170;
    public static int work_guide_next_stap=0x7f121171;
    public static int would_like_to_exchange_seats_with_you=0x7f121172;
    public static int wypoYxk4gt=0x7f121173;
    public static int xiazhuang=0x7f121184;
    public static int xiezi=0x7f121185;
    public static int years_ago=0x7f121186;
    public static int yes=0x7f121187;
    public static int yinni=0x7f121188;
    public static int you_get=0x7f121189;
    public static int you_need_to_be_on_Mic_to_play_music=0x7f12118a;
    public static int ys8MQOTRdB=0x7f12118b;
    public static int yuenan=0x7f12118c;
    public static int z73NvpGprE=0x7f12118d;
    public static int zV7JwdaYlh=0x7f12118e;
    public static int zubu=0x7f12118f;
    }

    public static final class style {
        private style() {
        }

        public static int AppFullscreen = 2131951627;
        public static int AppTheme = 2131951628;
        public static int BottomTheme = 2131951906;
        public static int CB_ts10 = 2131951907;
        public static int CB_ts11 = 2131951908;
        public static int CB_ts12 = 2131951909;
        public static int CB_ts13 = 2131951910;
        public static int CB_ts14 = 2131951911;
        public static int CB_ts15 = 2131951912;
        public static int CB_ts16 = 2131951913;
        public static int CB_ts18 = 2131951914;
        public static int CB_ts20 = 2131951915;
        public static int CB_ts22 = 2131951916;
        public static int CB_ts8 = 2131951917;
        public static int CB_ts9 = 2131951918;
        public static int CT17_ts14 = 2131951919;
        public static int CT1_ts12 = 2131951920;
        public static int CT1_ts13 = 2131951921;
        public static int CT1_ts14 = 2131951922;
        public static int CT1_ts15 = 2131951923;
        public static int CT1_ts16 = 2131951924;
        public static int CT1_ts17 = 2131951925;
        public static int CT1_ts18 = 2131951926;
        public static int CT1_ts20 = 2131951927;
        public static int CT2_ts12 = 2131951928;
        public static int CT2_ts13 = 2131951929;
        public static int CT2_ts14 = 2131951930;
        public static int CT2_ts15 = 2131951931;
        public static int CT2_ts16 = 2131951932;
        public static int CT2_ts18 = 2131951933;
        public static int CT3_ts11 = 2131951934;
        public static int CT3_ts12 = 2131951935;
        public static int CT3_ts13 = 2131951936;
        public static int CT3_ts14 = 2131951937;
        public static int CT3_ts15 = 2131951938;
        public static int CT3_ts16 = 2131951939;
        public static int CT4_ts10 = 2131951940;
        public static int CT4_ts11 = 2131951941;
        public static int CT4_ts12 = 2131951942;
        public static int CT4_ts13 = 2131951943;
        public static int CT4_ts14 = 2131951944;
        public static int CT4_ts15 = 2131951945;
        public static int CT4_ts16 = 2131951946;
        public static int CT5_ts10 = 2131951947;
        public static int CT5_ts12 = 2131951948;
        public static int CT5_ts13 = 2131951949;
        public static int CT5_ts14 = 2131951950;
        public static int CT5_ts15 = 2131951951;
        public static int CT5_ts16 = 2131951952;
        public static int CTSD1_ts14 = 2131951953;
        public static int CTSD1_ts15 = 2131951954;
        public static int CTSD1_ts16 = 2131951955;
        public static int CTSD1_ts18 = 2131951956;
        public static int CTSD2_ts12 = 2131951957;
        public static int CTSD3_ts12 = 2131951958;
        public static int CTSD3_ts14 = 2131951959;
        public static int CTSD5_ts12 = 2131951960;
        public static int CTSD5_ts14 = 2131951961;
        public static int CertifyDialog = 2131951965;
        public static int DatingcardEditVoice = 2131951971;
        public static int EditTextStyle_Alignment = 2131951976;
        public static int FullScreenDialog = 2131951988;
        public static int MediaDispatch = 2131952013;
        public static int MediaFullScreenApp = 2131952014;
        public static int ProgressBar_Level = 2131952079;
        public static int ProgressBar_Level_1 = 2131952080;
        public static int ProgressBar_Level_2 = 2131952081;
        public static int ProgressBar_Level_3 = 2131952082;
        public static int ProgressBar_Scale = 2131952083;
        public static int ProgressBar_Scale2 = 2131952084;
        public static int ReSplashStyle = 2131952085;
        public static int RootStyle = 2131952086;
        public static int SlideVerticalAnimation = 2131952167;
        public static int SplashInteractionStyle = 2131952169;
        public static int SplashStyle = 2131952170;
        public static int Style_Line2_Vertical = 2131952171;
        public static int Style_Line3_Vertical = 2131952172;
        public static int Style_Line4_Vertical = 2131952173;
        public static int Style_Line5_Vertical = 2131952174;
        public static int Style_Line_Vertical = 2131952175;
        public static int TextViewStyle_TextDirection = 2131952301;
        public static int Theme_TT_Light_NoActionBar = 2131952408;
        public static int Theme_Translucent_Fullscreen = 2131952409;
        public static int TikTokStyle = 2131952525;
        public static int TranStatusNonAnimation = 2131952526;
        public static int VideoRandomStyle = 2131952527;
        public static int ZuiyouTheme = 2131952912;
        public static int ZuiyouTheme_Animation = 2131952913;
        public static int ZuiyouTheme_Animation_Dialog = 2131952914;
        public static int ZuiyouTheme_DatePickerNightTheme = 2131952915;
        public static int ZuiyouTheme_DatePickerTheme = 2131952916;
        public static int ZuiyouTheme_Dialog = 2131952917;
        public static int ZuiyouTheme_Dialog_Drak = 2131952918;
        public static int ZuiyouTheme_EditText = 2131952919;
        public static int ZuiyouTheme_Home = 2131952920;
        public static int ZuiyouTheme_NoAnimationDialog = 2131952921;
        public static int ZuiyouTheme_PopupMenu = 2131952922;
        public static int ZuiyouTheme_SheetTheme = 2131952923;
        public static int ZuiyouTheme_SystemUi = 2131952924;
        public static int ZuiyouTheme_SystemUi_Default = 2131952925;
        public static int ZuiyouTheme_TextAppearance = 2131952926;
        public static int ZuiyouTheme_VerticalApp = 2131952927;
        public static int fadeAnimation = 2131952937;
        public static int nonAnimation = 2131952938;
        public static int sheetAnimation = 2131952940;
        public static int sheetAnimationSlow = 2131952941;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] BaseAniView = {2130968640};
        public static int BaseAniView_aniColor = 0;
        public static int[] BaseRefreshLayout = {2130969243, 2130969336, 2130969337, 2130969338};
        public static int BaseRefreshLayout_grid_span_count = 0;
        public static int BaseRefreshLayout_is_grid = 1;
        public static int BaseRefreshLayout_is_linear_horizontal = 2;
        public static int BaseRefreshLayout_is_try = 3;
        public static int[] BigImageView = {2130969019, 2130969164, 2130969165, 2130969323, 2130969700, 2130970103};
        public static int BigImageView_customSsivId = 0;
        public static int BigImageView_failureImage = 1;
        public static int BigImageView_failureImageInitScaleType = 2;
        public static int BigImageView_initScaleType = 3;
        public static int BigImageView_optimizeDisplay = 4;
        public static int BigImageView_tapToRetry = 5;
        public static int[] CircleProgressView = {2130968641, 2130968680, 2130968681, 2130970018, 2130970027, 2130970043, 2130970044};
        public static int CircleProgressView_animDuration = 0;
        public static int CircleProgressView_backgroundStrokeColor = 1;
        public static int CircleProgressView_backgroundStrokeSize = 2;
        public static int CircleProgressView_startAngle = 3;
        public static int CircleProgressView_startPercent = 4;
        public static int CircleProgressView_strokeColor = 5;
        public static int CircleProgressView_strokeSize = 6;
        public static int[] CommonTitleView = {2130969500, 2130970263, 2130970264, 2130970265, 2130970266, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970275, 2130970276, 2130970277};
        public static int CommonTitleView_lineVisibility = 0;
        public static int CommonTitleView_toolbarLeftImg = 1;
        public static int CommonTitleView_toolbarLeftImgVisibility = 2;
        public static int CommonTitleView_toolbarLeftText = 3;
        public static int CommonTitleView_toolbarLeftTextProtoKey = 4;
        public static int CommonTitleView_toolbarRightColor = 5;
        public static int CommonTitleView_toolbarRightImg = 6;
        public static int CommonTitleView_toolbarRightImg2 = 7;
        public static int CommonTitleView_toolbarRightText = 8;
        public static int CommonTitleView_toolbarRightTextProtoKey = 9;
        public static int CommonTitleView_toolbarTitleColor = 10;
        public static int CommonTitleView_toolbarTitleText = 11;
        public static int CommonTitleView_toolbarTitleTextProtoKey = 12;
        public static int[] DateUserView = {2130969094};
        public static int DateUserView_endAlpha = 0;
        public static int[] FakeBoldTextView = {2130969167};
        public static int FakeBoldTextView_fakeBoldText = 0;
        public static int[] FilletTextView = {2130968736, 2130969062, 2130969327, 2130969333, 2130969335, 2130969377, 2130969380, 2130969545, 2130969697, 2130969786, 2130969787, 2130969788, 2130969789, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130970019, 2130970042};
        public static int FilletTextView_bg_type = 0;
        public static int FilletTextView_drawRadius = 1;
        public static int FilletTextView_isDotted = 2;
        public static int FilletTextView_isSelected = 3;
        public static int FilletTextView_isStrokeCover = 4;
        public static int FilletTextView_labelStrokeMatch = 5;
        public static int FilletTextView_lableMatch = 6;
        public static int FilletTextView_mRoundMode = 7;
        public static int FilletTextView_openStrokeColors = 8;
        public static int FilletTextView_radiusFillColor = 9;
        public static int FilletTextView_radiusMatch = 10;
        public static int FilletTextView_radiusStrokeColor = 11;
        public static int FilletTextView_radiusWidth = 12;
        public static int FilletTextView_roundedRadius = 13;
        public static int FilletTextView_roundedRadiusLeftBottom = 14;
        public static int FilletTextView_roundedRadiusLeftTop = 15;
        public static int FilletTextView_roundedRadiusRightBottom = 16;
        public static int FilletTextView_roundedRadiusRightTop = 17;
        public static int FilletTextView_startColor = 18;
        public static int FilletTextView_stopColor = 19;
        public static int[] FlowLayout = {2130969234, 2130969235, 2130969360, 2130969499, 2130969610, 2130969611};
        public static int FlowLayout_gravityHorizontal = 0;
        public static int FlowLayout_gravityVertical = 1;
        public static int FlowLayout_itemSpacing = 2;
        public static int FlowLayout_lineSpacing = 3;
        public static int FlowLayout_max_line = 4;
        public static int FlowLayout_max_select = 5;
        public static int[] GradientStrokeFrameLayout = {2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253};
        public static int GradientStrokeFrameLayout_gs_bgColor = 0;
        public static int GradientStrokeFrameLayout_gs_cornerRadius = 1;
        public static int GradientStrokeFrameLayout_gs_orientation = 2;
        public static int GradientStrokeFrameLayout_gs_strokeEndColor = 3;
        public static int GradientStrokeFrameLayout_gs_strokeStartColor = 4;
        public static int GradientStrokeFrameLayout_gs_strokeWidth = 5;
        public static int[] MenuItemView = {2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837};
        public static int MenuItemView_leftImage = 0;
        public static int MenuItemView_leftText = 1;
        public static int MenuItemView_leftTextColor = 2;
        public static int MenuItemView_leftTextDesc = 3;
        public static int MenuItemView_leftTextFakeBoldText = 4;
        public static int MenuItemView_leftTextProtoKey = 5;
        public static int MenuItemView_leftTextStatus = 6;
        public static int MenuItemView_rightImage = 7;
        public static int MenuItemView_rightText = 8;
        public static int MenuItemView_rightTextColor = 9;
        public static int MenuItemView_rightTextFakeBoldText = 10;
        public static int MenuItemView_rightTextHint = 11;
        public static int MenuItemView_rightTextHintProtoKey = 12;
        public static int MenuItemView_rightTextProtoKey = 13;
        public static int[] MyPAGView = {2130968667, 2130969717, 2130969718, 2130969869};
        public static int MyPAGView_auto_Play = 0;
        public static int MyPAGView_pag_fileName = 1;
        public static int MyPAGView_pag_repeatCount = 2;
        public static int MyPAGView_scale_Type = 3;
        public static int[] ProtoTextView = {2130969272, 2130969777};
        public static int ProtoTextView_hintProtoKey = 0;
        public static int ProtoTextView_protoKey = 1;
        public static int[] PxBlurringView = {2130968738, 2130969057, 2130969706};
        public static int PxBlurringView_blurRadius = 0;
        public static int PxBlurringView_downsampleFactor = 1;
        public static int PxBlurringView_overlayColor = 2;
        public static int[] RatioLayout = {2130969794, 2130969795};
        public static int RatioLayout_ratio = 0;
        public static int RatioLayout_ratioMatch = 1;
        public static int[] RoundProgressBar = {2130969334, 2130969597, 2130969846, 2130969848, 2130969853, 2130970046, 2130970189, 2130970202, 2130970208};
        public static int RoundProgressBar_isShowText = 0;
        public static int RoundProgressBar_max = 1;
        public static int RoundProgressBar_roundColor = 2;
        public static int RoundProgressBar_roundProgressColor = 3;
        public static int RoundProgressBar_roundWidth = 4;
        public static int RoundProgressBar_style = 5;
        public static int RoundProgressBar_textColor = 6;
        public static int RoundProgressBar_textIsDisplayable = 7;
        public static int RoundProgressBar_textSize = 8;
        public static int[] UserGradeTextLayout = {2130970347, 2130970348, 2130970349, 2130970350};
        public static int UserGradeTextLayout_userGradeTextSize = 0;
        public static int UserGradeTextLayout_userIncludeFontPadding = 1;
        public static int UserGradeTextLayout_userMaxLines = 2;
        public static int UserGradeTextLayout_userMaxWidth = 3;
        public static int[] aspectRatioFrameLayout = {2130968653, 2130969868};
        public static int aspectRatioFrameLayout_aspectRatio = 0;
        public static int aspectRatioFrameLayout_scaleType = 1;
    }
}
