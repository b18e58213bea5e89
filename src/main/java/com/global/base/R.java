package com.global.base;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int bg_home_room_item_light = 2131231001;

    public static int bg_live_tab_cover_mask = 2131231042;

    public static int bg_room_user_item = 2131231130;

    public static int bg_room_user_item_light = 2131231131;

    public static int bg_select_country_light = 2131231136;

    public static int bg_tag_featured = 2131231155;

    public static int ic_login_edit_close = 2131232411;
  }

  public static final class layout {
    private layout() {}

    public static int activity_ludo_rank = 2131558500;

    public static int activity_matisse = 2131558502;

    public static int activity_media_preview = 2131558504;

    public static int activity_search = 2131558522;

    public static int album_list_item = 2131558548;

    public static int dialog_app_upgrade = 2131558580;

    public static int dialog_bottom_select = 2131558582;

    public static int dialog_content_scroll_view = 2131558586;

    public static int dialog_content_view = 2131558587;

    public static int dialog_live_banner = 2131558592;

    public static int dialog_mission = 2131558593;

    public static int dialog_mission_complete = 2131558594;

    public static int dialog_mission_second = 2131558596;

    public static int fragment_friends_tab = 2131558626;

    public static int fragment_home_v2 = 2131558627;

    public static int fragment_home_v3 = 2131558628;

    public static int fragment_hot_tab = 2131558630;

    public static int fragment_kind_v2 = 2131558631;

    public static int fragment_live_tab = 2131558635;

    public static int fragment_media_selection = 2131558641;

    public static int fragment_preview_image_item = 2131558653;

    public static int fragment_preview_video_item = 2131558654;

    public static int fragment_square_tab = 2131558661;

    public static int image_capture_item = 2131558682;

    public static int item_broadcast_banner = 2131558705;

    public static int item_capture_share_message_group = 2131558706;

    public static int item_capture_share_message_user = 2131558707;

    public static int item_dialog = 2131558721;

    public static int item_friend_avatars = 2131558753;

    public static int item_friends_room = 2131558754;

    public static int item_home_broadcast = 2131558767;

    public static int item_home_game = 2131558768;

    public static int item_home_room_user = 2131558769;

    public static int item_hot_tab_double_column = 2131558770;

    public static int item_in_the_room = 2131558771;

    public static int item_in_the_room_title = 2131558772;

    public static int item_live_banner = 2131558777;

    public static int item_live_tab_double_column = 2131558815;

    public static int item_ludo_gift = 2131558827;

    public static int item_ludo_level = 2131558828;

    public static int item_more_games = 2131558836;

    public static int item_my_attention_room = 2131558837;

    public static int item_rec_tab_broadcast = 2131558869;

    public static int item_recommend_list_broadcast = 2131558870;

    public static int item_recommend_room_header = 2131558871;

    public static int item_room_banner = 2131558880;

    public static int item_room_staggered = 2131558893;

    public static int item_search_family = 2131558900;

    public static int item_search_room = 2131558901;

    public static int item_search_user = 2131558902;

    public static int item_super_atm_prize = 2131558926;

    public static int layout_birthday_gift = 2131558978;

    public static int layout_common_title = 2131558992;

    public static int layout_empty = 2131559003;

    public static int layout_empty_error = 2131559005;

    public static int layout_empty_state = 2131559007;

    public static int layout_festival_gift = 2131559015;

    public static int layout_footer = 2131559017;

    public static int layout_gift_wall_name_plage_view = 2131559024;

    public static int layout_home_follow_enter_room_view = 2131559026;

    public static int layout_home_page_quick_match = 2131559027;

    public static int layout_live_influence_title_view = 2131559046;

    public static int layout_main_guide_gift = 2131559060;

    public static int layout_menu_item = 2131559063;

    public static int layout_menu_item2 = 2131559064;

    public static int layout_option_view = 2131559091;

    public static int layout_recommend_room_header = 2131559110;

    public static int layout_room_type_v3 = 2131559117;

    public static int layout_select_kind = 2131559124;

    public static int layout_smart_layout = 2131559128;

    public static int layout_smart_load_layout = 2131559129;

    public static int layout_smart_load_layout2 = 2131559130;

    public static int layout_smart_refresh_layout = 2131559131;

    public static int layout_smart_refresh_layout2 = 2131559132;

    public static int layout_smart_refresh_layout_stagged = 2131559133;

    public static int layout_special_id = 2131559138;

    public static int layout_user_gender_and_vip2 = 2131559147;

    public static int layout_user_gender_and_vip3 = 2131559148;

    public static int media_grid_content = 2131559191;

    public static int media_grid_content_new = 2131559192;

    public static int media_grid_item = 2131559193;

    public static int media_grid_item_new = 2131559194;

    public static int pager_navigator_layout = 2131559254;

    public static int pager_navigator_layout_indicator_bottom = 2131559255;

    public static int pager_navigator_layout_no_scroll = 2131559256;

    public static int photo_capture_item = 2131559259;

    public static int photo_capture_item_new = 2131559260;

    public static int select_media_item = 2131559297;

    public static int sheet_album_list_item = 2131559300;

    public static int sheet_ari_savings = 2131559303;

    public static int sheet_capture_share_guide = 2131559317;

    public static int sheet_capture_share_message = 2131559318;

    public static int sheet_change_home_town = 2131559321;

    public static int sheet_correct_hometown = 2131559352;

    public static int sheet_high_value_user_guide = 2131559407;

    public static int sheet_honor_wall_guide = 2131559409;

    public static int sheet_in_the_room = 2131559410;

    public static int sheet_inviation_vote = 2131559416;

    public static int sheet_layout = 2131559422;

    public static int sheet_luck_level_recover = 2131559526;

    public static int sheet_ludo_rank_stage = 2131559533;

    public static int sheet_ludo_stage_gift = 2131559534;

    public static int sheet_main_guide = 2131559535;

    public static int sheet_month_influence_inviation = 2131559540;

    public static int sheet_more_games = 2131559541;

    public static int sheet_new_main_guide = 2131559544;

    public static int sheet_new_rank_season_display = 2131559545;

    public static int sheet_new_user_stimulate_finish = 2131559548;

    public static int sheet_new_user_stimulate_guide = 2131559549;

    public static int sheet_new_user_stimulate_result = 2131559550;

    public static int sheet_nowadays_aristocracy = 2131559555;

    public static int sheet_rank_exhibit = 2131559590;

    public static int sheet_rush_jump = 2131559605;

    public static int sheet_select_home_kind = 2131559612;

    public static int sheet_selected_pk_competition = 2131559614;

    public static int sheet_vip_accelerate = 2131559646;

    public static int sheet_vip_birthday_gift = 2131559647;

    public static int sheet_vip_come_back = 2131559648;

    public static int sheet_vip_festival_gift = 2131559649;

    public static int sheet_vip_level_down_layout = 2131559651;

    public static int ui_fresco_thumbnail = 2131559696;

    public static int video_capture_item = 2131559697;

    public static int view_avatar_ext = 2131559698;

    public static int view_capture_share_render = 2131559704;

    public static int view_chat_avatar_view = 2131559705;

    public static int view_correct_country_item = 2131559720;

    public static int view_correct_hometown_bubble = 2131559721;

    public static int view_friend_feed_sub_tab = 2131559732;

    public static int view_friends_tab_create_room = 2131559733;

    public static int view_friends_tab_room_entrance = 2131559734;

    public static int view_home_tab = 2131559764;

    public static int view_indicator_home_title_v2 = 2131559767;

    public static int view_item_quick_match = 2131559843;

    public static int view_loading = 2131559950;

    public static int view_loading_layout = 2131559951;

    public static int view_my_attention = 2131559958;

    public static int view_new_feed_guide_1 = 2131559959;

    public static int view_new_feed_guide_2 = 2131559960;

    public static int view_new_feed_guide_3 = 2131559961;

    public static int view_preview_video_item = 2131559973;

    public static int view_room_freind_avatar = 2131559985;

    public static int view_vip_level_down_icon_item = 2131560016;
  }

  public static final class id {
    private id() {}

    public static int album_cover = 2131361893;

    public static int album_media_count = 2131361894;

    public static int album_name = 2131361895;

    public static int appbar = 2131361913;

    public static int av_header = 2131361930;

    public static int avatar = 2131361945;

    public static int avatar_frame_view = 2131361954;

    public static int avatar_view = 2131361968;

    public static int banner = 2131361984;

    public static int bg_2P = 2131362008;

    public static int bg_light = 2131362013;

    public static int bg_party = 2131362015;

    public static int bottom_toolbar = 2131362038;

    public static int broadcast_banner = 2131362047;

    public static int button_apply = 2131362073;

    public static int button_back = 2131362074;

    public static int button_confirm = 2131362075;

    public static int button_done = 2131362076;

    public static int button_preview = 2131362077;

    public static int campaign_tags_container = 2131362082;

    public static int card_cover_double = 2131362088;

    public static int ch_header_refresh = 2131362098;

    public static int check_view = 2131362108;

    public static int cl_background = 2131362119;

    public static int cl_bg = 2131362124;

    public static int cl_big = 2131362125;

    public static int cl_content = 2131362136;

    public static int cl_create_room = 2131362140;

    public static int cl_detail = 2131362141;

    public static int cl_friends_tab_room_entrance = 2131362147;

    public static int cl_header = 2131362152;

    public static int cl_item_double = 2131362156;

    public static int cl_level_1 = 2131362158;

    public static int cl_level_2 = 2131362159;

    public static int cl_list_switch = 2131362160;

    public static int cl_live_item = 2131362161;

    public static int cl_open_show_gift = 2131362170;

    public static int cl_room_bg = 2131362174;

    public static int cl_room_entrance = 2131362176;

    public static int cl_room_entrance_content = 2131362177;

    public static int cl_root = 2131362181;

    public static int cl_root_1 = 2131362182;

    public static int cl_root_2 = 2131362183;

    public static int cl_root_3 = 2131362184;

    public static int cl_search_root = 2131362187;

    public static int cl_share_view = 2131362190;

    public static int cl_stage_1 = 2131362197;

    public static int cl_stage_3 = 2131362198;

    public static int cl_super_atm = 2131362200;

    public static int classicsHeader = 2131362205;

    public static int container = 2131362248;

    public static int coordinator_layout = 2131362258;

    public static int dialog_cancel = 2131362312;

    public static int dialog_cancel2 = 2131362313;

    public static int dialog_confirm = 2131362315;

    public static int dialog_msg = 2131362320;

    public static int dim_view = 2131362321;

    public static int dim_view2 = 2131362322;

    public static int empty_view = 2131362363;

    public static int empty_view_content = 2131362364;

    public static int et_search = 2131362415;

    public static int fcl_share = 2131362466;

    public static int fl_avatar = 2131362506;

    public static int fl_avatar_user = 2131362515;

    public static int fl_back = 2131362520;

    public static int fl_bg = 2131362533;

    public static int fl_card = 2131362560;

    public static int fl_center_container = 2131362564;

    public static int fl_country_2 = 2131362585;

    public static int fl_cover = 2131362586;

    public static int fl_empty = 2131362613;

    public static int fl_empty_view = 2131362614;

    public static int fl_enter_room_container = 2131362616;

    public static int fl_feedback = 2131362628;

    public static int fl_gender_1 = 2131362647;

    public static int fl_gender_2 = 2131362648;

    public static int fl_head_container = 2131362672;

    public static int fl_hot_root = 2131362676;

    public static int fl_icon = 2131362677;

    public static int fl_indicator = 2131362684;

    public static int fl_left = 2131362697;

    public static int fl_live_cover = 2131362702;

    public static int fl_live_root = 2131362705;

    public static int fl_lock = 2131362709;

    public static int fl_member_count = 2131362720;

    public static int fl_message = 2131362721;

    public static int fl_mic_1 = 2131362723;

    public static int fl_mic_2 = 2131362724;

    public static int fl_my_attention_container = 2131362733;

    public static int fl_my_room_header = 2131362735;

    public static int fl_new_welcome = 2131362742;

    public static int fl_one = 2131362745;

    public static int fl_open = 2131362748;

    public static int fl_overturn = 2131362754;

    public static int fl_prize_1 = 2131362780;

    public static int fl_prize_2 = 2131362781;

    public static int fl_prize_3 = 2131362782;

    public static int fl_prize_all = 2131362783;

    public static int fl_region = 2131362804;

    public static int fl_rooms_container = 2131362814;

    public static int fl_root = 2131362815;

    public static int fl_save = 2131362824;

    public static int fl_select_country = 2131362829;

    public static int fl_share_friend = 2131362835;

    public static int fl_share_new = 2131362837;

    public static int fl_sheet_lottie_guide_container = 2131362842;

    public static int fl_tab_container = 2131362869;

    public static int fl_task = 2131362871;

    public static int fl_third_share = 2131362879;

    public static int fl_three = 2131362880;

    public static int fl_tip = 2131362883;

    public static int fl_top_1 = 2131362890;

    public static int fl_top_2 = 2131362891;

    public static int fl_top_3 = 2131362892;

    public static int fl_two = 2131362897;

    public static int fl_user = 2131362901;

    public static int fl_user_avatars = 2131362902;

    public static int fl_user_gender_and_vip = 2131362904;

    public static int fl_users = 2131362910;

    public static int fl_vip = 2131362918;

    public static int fll_countries = 2131362945;

    public static int fll_home_date = 2131362953;

    public static int fll_join = 2131362955;

    public static int fll_reviews = 2131362968;

    public static int fll_tab = 2131362974;

    public static int flow_countries = 2131362980;

    public static int flow_kinds = 2131362981;

    public static int fv_one = 2131363006;

    public static int fv_two = 2131363007;

    public static int game_chip = 2131363010;

    public static int game_info = 2131363012;

    public static int game_item_view = 2131363013;

    public static int game_name = 2131363020;

    public static int gendeLinearLayout = 2131363024;

    public static int gif = 2131363085;

    public static int gift1 = 2131363086;

    public static int gift2 = 2131363087;

    public static int gift3 = 2131363088;

    public static int gift4 = 2131363089;

    public static int gift_1 = 2131363092;

    public static int gift_2 = 2131363093;

    public static int group_more = 2131363116;

    public static int home_root = 2131363145;

    public static int hot_refreshLayout = 2131363151;

    public static int hs_view = 2131363152;

    public static int ic_close = 2131363160;

    public static int id_chang_home_town_sheet = 2131363179;

    public static int id_flow_layout_item_view_on_layout = 2131363184;

    public static int id_game_chang_home_town_sheet = 2131363186;

    public static int id_input_monitor = 2131363189;

    public static int id_sheet_wheel_game_victory = 2131363206;

    public static int imageProgress = 2131363242;

    public static int image_view = 2131363246;

    public static int image_view_big = 2131363247;

    public static int img_view = 2131363253;

    public static int img_view_2 = 2131363254;

    public static int include_my_attention = 2131363256;

    public static int indicator = 2131363261;

    public static int indicator_container = 2131363270;

    public static int iv_ari = 2131363375;

    public static int iv_arrow = 2131363381;

    public static int iv_arrow_1 = 2131363382;

    public static int iv_arrow_2 = 2131363383;

    public static int iv_arrow_home = 2131363387;

    public static int iv_atm = 2131363398;

    public static int iv_avatar = 2131363403;

    public static int iv_avatar_bg = 2131363407;

    public static int iv_avatar_border = 2131363409;

    public static int iv_avatar_cover = 2131363410;

    public static int iv_back = 2131363415;

    public static int iv_bag = 2131363417;

    public static int iv_base = 2131363425;

    public static int iv_bg = 2131363435;

    public static int iv_bg_cover = 2131363437;

    public static int iv_bottom = 2131363463;

    public static int iv_capture = 2131363482;

    public static int iv_card = 2131363483;

    public static int iv_card_skin_double = 2131363487;

    public static int iv_card_skin_single = 2131363488;

    public static int iv_close = 2131363506;

    public static int iv_close_share = 2131363515;

    public static int iv_coin = 2131363516;

    public static int iv_country = 2131363531;

    public static int iv_country_2 = 2131363532;

    public static int iv_cover = 2131363534;

    public static int iv_cup = 2131363547;

    public static int iv_delete = 2131363557;

    public static int iv_division = 2131363570;

    public static int iv_empty = 2131363582;

    public static int iv_empty_no_net = 2131363584;

    public static int iv_enter_button = 2131363589;

    public static int iv_family_icon = 2131363600;

    public static int iv_fangzhu = 2131363603;

    public static int iv_finger = 2131363612;

    public static int iv_flag = 2131363628;

    public static int iv_friend_avatar = 2131363638;

    public static int iv_friends_avatar = 2131363639;

    public static int iv_gala = 2131363640;

    public static int iv_game_icon = 2131363644;

    public static int iv_game_sheet_close = 2131363648;

    public static int iv_gender = 2131363651;

    public static int iv_gender_1 = 2131363652;

    public static int iv_gender_2 = 2131363653;

    public static int iv_gift = 2131363662;

    public static int iv_gift_cnt_one = 2131363670;

    public static int iv_gift_cnt_three = 2131363671;

    public static int iv_gift_cnt_two = 2131363672;

    public static int iv_go = 2131363688;

    public static int iv_grade_level = 2131363692;

    public static int iv_group_cover = 2131363693;

    public static int iv_guide = 2131363694;

    public static int iv_head_bg = 2131363707;

    public static int iv_header = 2131363712;

    public static int iv_header_cover = 2131363714;

    public static int iv_home_logo = 2131363727;

    public static int iv_honor = 2131363728;

    public static int iv_icon = 2131363735;

    public static int iv_icon_room = 2131363736;

    public static int iv_identify = 2131363738;

    public static int iv_in_the_room_intimacy = 2131363742;

    public static int iv_indicator = 2131363746;

    public static int iv_influence_center = 2131363748;

    public static int iv_influence_cover_left = 2131363749;

    public static int iv_influence_cover_right = 2131363750;

    public static int iv_influence_left = 2131363752;

    public static int iv_influence_right = 2131363753;

    public static int iv_item_gender = 2131363761;

    public static int iv_join = 2131363764;

    public static int iv_left = 2131363772;

    public static int iv_level = 2131363775;

    public static int iv_level_1bg = 2131363776;

    public static int iv_level_2bg = 2131363777;

    public static int iv_list_switch = 2131363785;

    public static int iv_live = 2131363786;

    public static int iv_live_cover = 2131363791;

    public static int iv_live_pag = 2131363792;

    public static int iv_live_red_packet = 2131363793;

    public static int iv_live_vs = 2131363801;

    public static int iv_lock = 2131363807;

    public static int iv_lucky_bag = 2131363840;

    public static int iv_lucky_bag_double = 2131363841;

    public static int iv_ludo_match_bg = 2131363845;

    public static int iv_ludo_vs = 2131363847;

    public static int iv_member = 2131363856;

    public static int iv_member_1 = 2131363857;

    public static int iv_member_2 = 2131363858;

    public static int iv_member_3 = 2131363859;

    public static int iv_member_4 = 2131363860;

    public static int iv_mes_card = 2131363863;

    public static int iv_mission_one = 2131363872;

    public static int iv_mission_three = 2131363873;

    public static int iv_mission_two = 2131363874;

    public static int iv_more = 2131363879;

    public static int iv_my_level_help = 2131363894;

    public static int iv_name = 2131363895;

    public static int iv_new_user = 2131363903;

    public static int iv_nowadays_select = 2131363915;

    public static int iv_number_music = 2131363919;

    public static int iv_ok = 2131363921;

    public static int iv_party_gala = 2131363938;

    public static int iv_party_gala_double = 2131363939;

    public static int iv_price_count = 2131363991;

    public static int iv_privilege_num = 2131363992;

    public static int iv_prize = 2131363994;

    public static int iv_prizes = 2131363995;

    public static int iv_qr_code = 2131364014;

    public static int iv_rank_exhibit_bg = 2131364030;

    public static int iv_region = 2131364056;

    public static int iv_right = 2131364067;

    public static int iv_right2 = 2131364068;

    public static int iv_right_tag = 2131364072;

    public static int iv_rocket = 2131364076;

    public static int iv_rocket_double = 2131364077;

    public static int iv_rocket_status = 2131364090;

    public static int iv_rocket_status_new = 2131364091;

    public static int iv_room_owner = 2131364115;

    public static int iv_room_status = 2131364119;

    public static int iv_room_tip = 2131364120;

    public static int iv_room_type = 2131364121;

    public static int iv_room_type_cover = 2131364122;

    public static int iv_scan = 2131364137;

    public static int iv_screen_pic = 2131364138;

    public static int iv_search = 2131364139;

    public static int iv_select = 2131364141;

    public static int iv_shader_broder = 2131364155;

    public static int iv_sheet_close = 2131364164;

    public static int iv_stage3_bg = 2131364191;

    public static int iv_star = 2131364192;

    public static int iv_state = 2131364194;

    public static int iv_super_tokens_bag = 2131364202;

    public static int iv_text_img = 2131364232;

    public static int iv_tier = 2131364240;

    public static int iv_title = 2131364243;

    public static int iv_topic = 2131364253;

    public static int iv_topic_mes = 2131364254;

    public static int iv_user_official = 2131364294;

    public static int iv_video_bg = 2131364300;

    public static int iv_vip_icon = 2131364310;

    public static int iv_voice = 2131364318;

    public static int iv_vs = 2131364324;

    public static int iv_vs_double = 2131364325;

    public static int iv_wait_bg = 2131364327;

    public static int iv_wait_light = 2131364328;

    public static int iv_webp_bg = 2131364332;

    public static int iv_webp_influence_left = 2131364333;

    public static int iv_webp_influence_right = 2131364334;

    public static int iv_wheel = 2131364336;

    public static int iv_wheel_prize = 2131364337;

    public static int layout_empty = 2131364370;

    public static int layout_ratio = 2131364375;

    public static int layout_room_type_bc = 2131364376;

    public static int layout_room_type_double = 2131364377;

    public static int layout_room_type_tag = 2131364378;

    public static int layout_sheet_dialog = 2131364384;

    public static int left_one = 2131364391;

    public static int live_appbar = 2131364411;

    public static int live_edit_text = 2131364417;

    public static int live_empty = 2131364418;

    public static int live_refresh_layout = 2131364428;

    public static int ll_2P_mic = 2131364435;

    public static int ll_action = 2131364438;

    public static int ll_base_name = 2131364470;

    public static int ll_cancle = 2131364502;

    public static int ll_chip = 2131364513;

    public static int ll_content = 2131364532;

    public static int ll_country = 2131364537;

    public static int ll_country_1 = 2131364538;

    public static int ll_country_2 = 2131364539;

    public static int ll_empty = 2131364560;

    public static int ll_error = 2131364564;

    public static int ll_explain_icon = 2131364568;

    public static int ll_family_icon = 2131364574;

    public static int ll_flag_layout = 2131364593;

    public static int ll_friend_head = 2131364599;

    public static int ll_game_status = 2131364604;

    public static int ll_gift = 2131364615;

    public static int ll_gift_one = 2131364629;

    public static int ll_gift_two = 2131364635;

    public static int ll_item_bottom = 2131364668;

    public static int ll_level = 2131364679;

    public static int ll_live_heat = 2131364684;

    public static int ll_most_attention = 2131364726;

    public static int ll_name = 2131364742;

    public static int ll_percent = 2131364764;

    public static int ll_player_container = 2131364782;

    public static int ll_privilege_grade = 2131364788;

    public static int ll_progress_bar = 2131364792;

    public static int ll_rank = 2131364800;

    public static int ll_rank_ranking = 2131364801;

    public static int ll_refreshLayout = 2131364817;

    public static int ll_room_describe = 2131364845;

    public static int ll_room_member_count = 2131364850;

    public static int ll_room_status = 2131364852;

    public static int ll_room_tag = 2131364853;

    public static int ll_room_tag_double = 2131364854;

    public static int ll_room_type = 2131364857;

    public static int ll_search_root = 2131364871;

    public static int ll_select = 2131364874;

    public static int ll_tag = 2131364913;

    public static int ll_text = 2131364918;

    public static int ll_time = 2131364924;

    public static int ll_top = 2131364930;

    public static int ll_user = 2131364946;

    public static int ll_user_container = 2131364947;

    public static int ll_user_tag = 2131364962;

    public static int ll_win_rate = 2131364985;

    public static int ll_xunzhang_container = 2131364986;

    public static int loadingProgressBar = 2131364989;

    public static int lottie_bg = 2131364993;

    public static int lottie_user = 2131365004;

    public static int mainGuideGiftView0 = 2131365015;

    public static int mainGuideGiftView1 = 2131365016;

    public static int mainGuideGiftView2 = 2131365017;

    public static int maxHeightLinearLayout = 2131365044;

    public static int max_height_scroll_view = 2131365045;

    public static int media_thumbnail = 2131365049;

    public static int mi_select_tab = 2131365115;

    public static int mi_tab = 2131365116;

    public static int next_botton = 2131365190;

    public static int nll_member_head = 2131365192;

    public static int nll_room_friends_double = 2131365193;

    public static int option_container = 2131365232;

    public static int pag_bg = 2131365247;

    public static int pag_bg_light = 2131365249;

    public static int pag_bg_overturn = 2131365250;

    public static int pag_box = 2131365251;

    public static int pag_break_gift = 2131365252;

    public static int pag_coins = 2131365256;

    public static int pag_live_vs = 2131365273;

    public static int pag_loin = 2131365274;

    public static int pag_main_ani = 2131365275;

    public static int pag_open = 2131365279;

    public static int pag_shake = 2131365289;

    public static int pag_show_gift = 2131365291;

    public static int pag_star = 2131365292;

    public static int pag_view = 2131365297;

    public static int pag_vs = 2131365304;

    public static int pag_vs_double = 2131365305;

    public static int pag_wheel_bg = 2131365306;

    public static int pag_wheel_bg1 = 2131365307;

    public static int pager = 2131365310;

    public static int player1 = 2131365353;

    public static int player2 = 2131365354;

    public static int player3 = 2131365355;

    public static int player4 = 2131365356;

    public static int rcy_pick_select = 2131365428;

    public static int recyclerView = 2131365439;

    public static int recycler_view_game = 2131365450;

    public static int recyclerview = 2131365454;

    public static int refreshLayout = 2131365461;

    public static int refresh_layout = 2131365463;

    public static int rfll_family_title = 2131365477;

    public static int right_one = 2131365482;

    public static int right_three = 2131365484;

    public static int right_two = 2131365485;

    public static int rl_header = 2131365492;

    public static int room_lottit = 2131365517;

    public static int root = 2131365518;

    public static int rootView = 2131365519;

    public static int rvRecommend = 2131365548;

    public static int rv_friend_room = 2131365558;

    public static int rv_live_list = 2131365564;

    public static int rv_recommended = 2131365578;

    public static int rv_rooms = 2131365580;

    public static int scroll_view = 2131365611;

    public static int selected_album = 2131365637;

    public static int selected_count = 2131365638;

    public static int sheetLayout = 2131365647;

    public static int smartRefresh = 2131365668;

    public static int smartRefreshLayout = 2131365669;

    public static int sp_bg_top = 2131365682;

    public static int sp_head = 2131365685;

    public static int space_flag_bottom = 2131365716;

    public static int space_flag_end = 2131365717;

    public static int stage_icon = 2131365751;

    public static int stub_empty = 2131365776;

    public static int stub_error = 2131365777;

    public static int switch_hiding_button = 2131365798;

    public static int tag_card_view = 2131365842;

    public static int task_banner = 2131365854;

    public static int task_banner_image = 2131365855;

    public static int textProgress = 2131365901;

    public static int title_container = 2131365932;

    public static int toolbar = 2131365941;

    public static int top_toolbar = 2131365949;

    public static int tvName = 2131365974;

    public static int tv_action = 2131365992;

    public static int tv_activity = 2131365994;

    public static int tv_aristocracy_returned_coins = 2131366023;

    public static int tv_big_name = 2131366059;

    public static int tv_broadcast = 2131366091;

    public static int tv_broadcast_title = 2131366093;

    public static int tv_btn = 2131366094;

    public static int tv_button = 2131366102;

    public static int tv_button_msg = 2131366107;

    public static int tv_cancel = 2131366115;

    public static int tv_chance = 2131366120;

    public static int tv_chip_count = 2131366133;

    public static int tv_click_bottom = 2131366138;

    public static int tv_close = 2131366139;

    public static int tv_cnt = 2131366142;

    public static int tv_coin_count = 2131366149;

    public static int tv_confirm = 2131366174;

    public static int tv_congratulation = 2131366175;

    public static int tv_content = 2131366180;

    public static int tv_convert = 2131366185;

    public static int tv_count = 2131366187;

    public static int tv_count_1 = 2131366190;

    public static int tv_count_2 = 2131366191;

    public static int tv_count_3 = 2131366192;

    public static int tv_countries_title = 2131366202;

    public static int tv_country_name = 2131366203;

    public static int tv_create_now = 2131366214;

    public static int tv_cup = 2131366218;

    public static int tv_des = 2131366237;

    public static int tv_des_more = 2131366238;

    public static int tv_desc = 2131366239;

    public static int tv_detail = 2131366242;

    public static int tv_detail_mes = 2131366245;

    public static int tv_error = 2131366285;

    public static int tv_explain_text = 2131366294;

    public static int tv_family_join_num = 2131366309;

    public static int tv_family_title = 2131366317;

    public static int tv_footer = 2131366354;

    public static int tv_friend_level = 2131366358;

    public static int tv_friend_name = 2131366359;

    public static int tv_game_status = 2131366378;

    public static int tv_gender = 2131366381;

    public static int tv_gift = 2131366396;

    public static int tv_gift_cnt_one = 2131366417;

    public static int tv_gift_cnt_three = 2131366418;

    public static int tv_gift_cnt_two = 2131366419;

    public static int tv_gift_mes = 2131366426;

    public static int tv_go_after = 2131366446;

    public static int tv_group_name = 2131366461;

    public static int tv_group_share = 2131366462;

    public static int tv_guide = 2131366464;

    public static int tv_guide_content = 2131366465;

    public static int tv_guide_title = 2131366472;

    public static int tv_home_user_down = 2131366499;

    public static int tv_home_user_up = 2131366500;

    public static int tv_in_room = 2131366516;

    public static int tv_in_the_item_title = 2131366517;

    public static int tv_influence_title = 2131366526;

    public static int tv_integral = 2131366529;

    public static int tv_item_title = 2131366550;

    public static int tv_join = 2131366552;

    public static int tv_last_time = 2131366570;

    public static int tv_left = 2131366573;

    public static int tv_left_desc = 2131366574;

    public static int tv_left_status = 2131366577;

    public static int tv_level = 2131366580;

    public static int tv_level_1_button = 2131366581;

    public static int tv_level_2_button = 2131366582;

    public static int tv_level_2_mes = 2131366583;

    public static int tv_level_2_topic = 2131366584;

    public static int tv_line_double = 2131366592;

    public static int tv_line_single = 2131366593;

    public static int tv_live_heat = 2131366601;

    public static int tv_live_recommended = 2131366605;

    public static int tv_live_tag = 2131366606;

    public static int tv_live_title = 2131366607;

    public static int tv_mark_info = 2131366639;

    public static int tv_member_name = 2131366654;

    public static int tv_mes = 2131366656;

    public static int tv_message = 2131366661;

    public static int tv_mid = 2131366679;

    public static int tv_mode = 2131366685;

    public static int tv_modify = 2131366688;

    public static int tv_more = 2131366690;

    public static int tv_my_attention = 2131366717;

    public static int tv_my_level = 2131366718;

    public static int tv_name = 2131366721;

    public static int tv_new = 2131366738;

    public static int tv_note = 2131366776;

    public static int tv_nowadays_confirm = 2131366782;

    public static int tv_number_count = 2131366789;

    public static int tv_ofw_label = 2131366792;

    public static int tv_ofw_label_double = 2131366793;

    public static int tv_only_user = 2131366803;

    public static int tv_onmic_num = 2131366804;

    public static int tv_overturn = 2131366826;

    public static int tv_owner_name = 2131366827;

    public static int tv_party_gala = 2131366830;

    public static int tv_party_gala_double = 2131366831;

    public static int tv_pk_time = 2131366875;

    public static int tv_privilege_num = 2131366907;

    public static int tv_prize_name = 2131366910;

    public static int tv_prizes_name = 2131366911;

    public static int tv_progress_bar = 2131366923;

    public static int tv_rank_ranking = 2131366954;

    public static int tv_receive = 2131366957;

    public static int tv_recommended = 2131366965;

    public static int tv_red_left = 2131366979;

    public static int tv_refresh = 2131367006;

    public static int tv_related_count = 2131367011;

    public static int tv_reward = 2131367035;

    public static int tv_right = 2131367037;

    public static int tv_right_status = 2131367041;

    public static int tv_room_describe = 2131367054;

    public static int tv_room_member_count = 2131367062;

    public static int tv_room_member_count_double_mic = 2131367063;

    public static int tv_room_member_count_double_room = 2131367064;

    public static int tv_room_member_count_mic = 2131367065;

    public static int tv_room_member_count_room = 2131367066;

    public static int tv_room_name = 2131367071;

    public static int tv_room_name_double = 2131367072;

    public static int tv_room_status_description = 2131367076;

    public static int tv_room_tip = 2131367078;

    public static int tv_room_tips_double = 2131367079;

    public static int tv_room_type = 2131367081;

    public static int tv_rush_btn = 2131367089;

    public static int tv_savings = 2131367104;

    public static int tv_search = 2131367113;

    public static int tv_search_title = 2131367114;

    public static int tv_season = 2131367115;

    public static int tv_season_num = 2131367116;

    public static int tv_season_time = 2131367117;

    public static int tv_select_text = 2131367135;

    public static int tv_share = 2131367150;

    public static int tv_sheet_go = 2131367165;

    public static int tv_show_content = 2131367173;

    public static int tv_small = 2131367194;

    public static int tv_special_id = 2131367207;

    public static int tv_stage_title = 2131367210;

    public static int tv_star = 2131367212;

    public static int tv_tab_name = 2131367263;

    public static int tv_tag = 2131367264;

    public static int tv_tag_featured = 2131367268;

    public static int tv_task_count = 2131367271;

    public static int tv_task_text = 2131367282;

    public static int tv_text = 2131367294;

    public static int tv_time = 2131367302;

    public static int tv_title = 2131367310;

    public static int tv_title_2 = 2131367312;

    public static int tv_tokens = 2131367324;

    public static int tv_top_1 = 2131367327;

    public static int tv_top_2 = 2131367328;

    public static int tv_top_3 = 2131367329;

    public static int tv_topic = 2131367336;

    public static int tv_topic1 = 2131367337;

    public static int tv_unLocked_people = 2131367354;

    public static int tv_user_name = 2131367396;

    public static int tv_user_theme = 2131367402;

    public static int tv_value = 2131367405;

    public static int tv_vip_count = 2131367416;

    public static int tv_vip_text = 2131367426;

    public static int tv_wait_declear = 2131367441;

    public static int tv_wait_time = 2131367443;

    public static int tv_win_rate = 2131367466;

    public static int userGenderAndVipLayout = 2131367535;

    public static int user_active_value_line = 2131367538;

    public static int user_charm_level = 2131367539;

    public static int user_outfit_level = 2131367544;

    public static int user_wealth_level = 2131367545;

    public static int v_bg = 2131367546;

    public static int v_bottom_line = 2131367548;

    public static int v_button = 2131367549;

    public static int v_line = 2131367557;

    public static int v_line_1 = 2131367558;

    public static int v_select_bg = 2131367571;

    public static int v_top_line = 2131367573;

    public static int v_trans_line_bottom = 2131367574;

    public static int v_trans_line_top = 2131367575;

    public static int video_duration = 2131367583;

    public static int video_frame = 2131367588;

    public static int video_play_error = 2131367592;

    public static int video_progressbar = 2131367595;

    public static int video_surface_view = 2131367597;

    public static int view_appbar_top = 2131367605;

    public static int view_bg = 2131367613;

    public static int view_broad_cast_bg = 2131367625;

    public static int view_click_area = 2131367629;

    public static int view_enter = 2131367639;

    public static int view_enter_container = 2131367640;

    public static int view_influence_title_index = 2131367649;

    public static int view_line = 2131367654;

    public static int view_naming = 2131367670;

    public static int view_nav_1 = 2131367671;

    public static int view_nav_2 = 2131367672;

    public static int view_padding = 2131367677;

    public static int view_ra_medal_index = 2131367689;

    public static int view_ring = 2131367695;

    public static int view_select_dialog_bottom = 2131367701;

    public static int view_tab_shadow = 2131367710;

    public static int view_vips_index = 2131367721;

    public static int view_win_aristocracy_index = 2131367723;

    public static int view_xunzhang_index = 2131367724;

    public static int viewpager = 2131367725;

    public static int vp_content = 2131367739;

    public static int webImageView = 2131367741;

    public static int win_aristocracy = 2131367753;

    public static int wiv_avatar_broder = 2131367797;

    public static int wiv_avatar_ext = 2131367798;

    public static int wiv_banner = 2131367802;

    public static int wiv_bg = 2131367803;

    public static int wiv_big_bg = 2131367806;

    public static int wiv_countries_cover = 2131367811;

    public static int wiv_country = 2131367812;

    public static int wiv_country_2 = 2131367813;

    public static int wiv_cover = 2131367814;

    public static int wiv_cover_ext = 2131367823;

    public static int wiv_cover_one = 2131367828;

    public static int wiv_cover_three = 2131367829;

    public static int wiv_cover_two = 2131367830;

    public static int wiv_explain_icon = 2131367833;

    public static int wiv_ext_cover = 2131367834;

    public static int wiv_family_icon = 2131367838;

    public static int wiv_gift = 2131367850;

    public static int wiv_guide_top = 2131367863;

    public static int wiv_level = 2131367873;

    public static int wiv_mic_1 = 2131367881;

    public static int wiv_mic_2 = 2131367882;

    public static int wiv_rank_bg = 2131367894;

    public static int wiv_rank_exhibit_bg1 = 2131367895;

    public static int wiv_rank_exhibit_bg2 = 2131367896;

    public static int wiv_rank_exhibit_bg3 = 2131367897;

    public static int wiv_rank_num_icon = 2131367901;

    public static int wiv_region = 2131367903;

    public static int wiv_room_cover = 2131367911;

    public static int wiv_room_type = 2131367913;

    public static int wiv_rush = 2131367914;

    public static int wiv_special_center = 2131367918;

    public static int wiv_special_id = 2131367919;

    public static int wiv_special_left = 2131367920;

    public static int wiv_special_right = 2131367921;

    public static int wiv_top = 2131367926;

    public static int wiv_top_1 = 2131367927;

    public static int wiv_top_2 = 2131367928;

    public static int wiv_top_3 = 2131367929;

    public static int wiv_topic_bg = 2131367932;
  }

  public static final class dimen {
    private dimen() {}

    public static int album_item_height = 2131165271;

    public static int media_grid_big_size = 2131165829;

    public static int media_grid_size = 2131165830;

    public static int media_grid_spacing = 2131165831;

    public static int media_grid_spacing_small = 2131165832;
  }

  public static final class style {
    private style() {}

    public static int ShapeAppearance_CaptureShare_IvScreenPic = 2131952104;
  }
}
