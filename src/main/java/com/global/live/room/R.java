package com.global.live.room;

// This file shows one fragment of the larger R class: the nested id holder with view identifier constants, and the rest of the class is in other files.
public final class R {
  public static final class id {
    public static int fl_lucky_gift_win_prize = 0x7f0a039c;

    public static int fl_lucky_icon = 0x7f0a039d;

    public static int fl_lucky_tip = 0x7f0a039e;

    public static int fl_lucky_win = 0x7f0a039f;

    public static int fl_mic_show_relation = 0x7f0a03a5;

    public static int fl_microphone = 0x7f0a03a6;

    public static int fl_mrt_receive_layout = 0x7f0a03a9;

    public static int fl_msg = 0x7f0a03aa;

    public static int fl_mvp_web = 0x7f0a03ac;

    public static int fl_name_gift = 0x7f0a03b0;

    public static int fl_name_gift_bg = 0x7f0a03b1;

    public static int fl_nameplate = 0x7f0a03b2;

    public static int fl_naming_head = 0x7f0a03b3;

    public static int fl_new_pay_weekly_card = 0x7f0a03b4;

    public static int fl_new_update_room_type = 0x7f0a03b5;

    public static int fl_nocost = 0x7f0a03b7;

    public static int fl_one = 0x7f0a03b9;

    public static int fl_one_header_container = 0x7f0a03ba;

    public static int fl_open = 0x7f0a03bc;

    public static int fl_open_original = 0x7f0a03bd;

    public static int fl_open_vip = 0x7f0a03be;

    public static int fl_others = 0x7f0a03c0;

    public static int fl_outfit = 0x7f0a03c1;

    public static int fl_pag = 0x7f0a03c3;

    public static int fl_party_programme_list = 0x7f0a03c4;

    public static int fl_party_ranking_layout_container = 0x7f0a03c5;

    public static int fl_pay_weekly_card = 0x7f0a03c6;

    public static int fl_pendant_weight_container = 0x7f0a03c7;

    public static int fl_percent = 0x7f0a03c9;

    public static int fl_pick = 0x7f0a03ca;

    public static int fl_pk = 0x7f0a03cb;

    public static int fl_pk_an_container = 0x7f0a03cc;

    public static int fl_pk_buff_left = 0x7f0a03cd;

    public static int fl_pk_buff_right = 0x7f0a03ce;

    public static int fl_pk_countdown = 0x7f0a03cf;

    public static int fl_pk_gift_price1 = 0x7f0a03d0;

    public static int fl_pk_gift_price2 = 0x7f0a03d1;

    public static int fl_pk_list = 0x7f0a03d2;

    public static int fl_pk_progress_bar_left = 0x7f0a03d3;

    public static int fl_pk_progress_bar_right = 0x7f0a03d4;

    public static int fl_pk_victory_anim = 0x7f0a03d5;

    public static int fl_play_ludo = 0x7f0a03d6;

    public static int fl_prepare_emoji = 0x7f0a03d8;

    public static int fl_progress = 0x7f0a03e1;

    public static int fl_progress_bar_blue = 0x7f0a03e6;

    public static int fl_progress_bar_red = 0x7f0a03e7;

    public static int fl_progress_hl = 0x7f0a03e8;

    public static int fl_rank_icon = 0x7f0a03eb;

    public static int fl_recover = 0x7f0a03ee;

    public static int fl_red = 0x7f0a03ef;

    public static int fl_red_level = 0x7f0a03f0;

    public static int fl_red_packet = 0x7f0a03f1;

    public static int fl_red_packet_open = 0x7f0a03f2;

    public static int fl_result = 0x7f0a03f6;

    public static int fl_right_header_container = 0x7f0a03f7;

    public static int fl_right_icon = 0x7f0a03f8;

    public static int fl_right_text = 0x7f0a03f9;

    public static int fl_rocket_push_avatar = 0x7f0a03fa;

    public static int fl_room_decoration = 0x7f0a03fb;

    public static int fl_room_setting = 0x7f0a03fc;

    public static int fl_room_type = 0x7f0a03fd;

    public static int fl_root = 0x7f0a03ff;

    public static int fl_rule = 0x7f0a0400;

    public static int fl_rush = 0x7f0a0401;

    public static int fl_rush_banner_container = 0x7f0a0402;

    public static int fl_rush_bullet = 0x7f0a0403;

    public static int fl_rush_gold = 0x7f0a0404;

    public static int fl_rush_rate = 0x7f0a0405;

    public static int fl_rush_view = 0x7f0a0406;

    public static int fl_sale_message_passage = 0x7f0a0407;

    public static int fl_score_container = 0x7f0a0409;

    public static int fl_score_of_singing_blue = 0x7f0a040a;

    public static int fl_score_of_singing_red = 0x7f0a040b;

    public static int fl_sd = 0x7f0a040c;

    public static int fl_setting_bgm = 0x7f0a040f;

    public static int fl_setting_rule = 0x7f0a0410;

    public static int fl_setting_sound = 0x7f0a0411;

    public static int fl_share = 0x7f0a0412;

    public static int fl_sheet_desc = 0x7f0a0418;

    public static int fl_show = 0x7f0a041c;

    public static int fl_show_off = 0x7f0a041d;

    public static int fl_simple_pk = 0x7f0a0421;

    public static int fl_sing = 0x7f0a0422;

    public static int fl_singer_top_loading = 0x7f0a0423;

    public static int fl_singing = 0x7f0a0424;

    public static int fl_sliver_bubble = 0x7f0a0425;

    public static int fl_small_tip = 0x7f0a0426;

    public static int fl_song_library = 0x7f0a0427;

    public static int fl_song_mission = 0x7f0a0428;

    public static int fl_speak = 0x7f0a042a;

    public static int fl_speed_up = 0x7f0a042c;

    public static int fl_success = 0x7f0a042f;

    public static int fl_success_image = 0x7f0a0430;

    public static int fl_surprise_container = 0x7f0a0432;

    public static int fl_switch = 0x7f0a0434;

    public static int fl_team_blue = 0x7f0a0438;

    public static int fl_team_blue_vote = 0x7f0a0439;

    public static int fl_team_container = 0x7f0a043a;

    public static int fl_team_red = 0x7f0a043b;

    public static int fl_team_red_vote = 0x7f0a043c;

    public static int fl_text_bg = 0x7f0a043e;

    public static int fl_three = 0x7f0a0440;

    public static int fl_ticket = 0x7f0a0441;

    public static int fl_time = 0x7f0a0442;

    public static int fl_tip_content = 0x7f0a0444;

    public static int fl_title = 0x7f0a0445;

    public static int fl_tokens_bag = 0x7f0a0447;

    public static int fl_top = 0x7f0a0449;

    public static int fl_top_container = 0x7f0a044d;

    public static int fl_topic = 0x7f0a044f;

    public static int fl_total = 0x7f0a0450;

    public static int fl_two = 0x7f0a0451;

    public static int fl_two_header_container = 0x7f0a0452;

    public static int fl_up_or_down = 0x7f0a0453;

    public static int fl_upload_bg_root = 0x7f0a0454;

    public static int fl_value = 0x7f0a045f;

    public static int fl_video = 0x7f0a0461;

    public static int fl_video_container = 0x7f0a0462;

    public static int fl_video_link_mic = 0x7f0a0463;

    public static int fl_video_link_mic_container = 0x7f0a0464;

    public static int fl_video_pk_container = 0x7f0a0465;

    public static int fl_vip = 0x7f0a0466;

    public static int fl_voice = 0x7f0a046b;

    public static int fl_vote = 0x7f0a046c;

    public static int fl_web = 0x7f0a046d;

    public static int fl_whine_list = 0x7f0a046f;

    public static int fl_win_hunt_treasure_res_container = 0x7f0a0470;

    public static int fl_win_percent = 0x7f0a0471;

    public static int fl_world_fly = 0x7f0a0473;

    public static int fl_world_tap_container = 0x7f0a0474;

    public static int fl_wv_banner = 0x7f0a0475;

    public static int fll_announcement = 0x7f0a047b;

    public static int fll_blind_avatar_cover = 0x7f0a047d;

    public static int fll_comment = 0x7f0a047e;

    public static int fll_comment_rush = 0x7f0a047f;

    public static int fll_detail_profile_join = 0x7f0a0482;

    public static int fll_family = 0x7f0a0485;

    public static int fll_inner_bg = 0x7f0a048a;

    public static int fll_live_income = 0x7f0a048c;

    public static int fll_live_top_user_hour = 0x7f0a048d;

    public static int fll_live_top_user_income = 0x7f0a048e;

    public static int fll_live_top_user_rank = 0x7f0a048f;

    public static int fll_mic = 0x7f0a0492;

    public static int fll_online_bg = 0x7f0a0495;

    public static int fll_people_bg = 0x7f0a0497;

    public static int fll_sheet_confirm = 0x7f0a049a;

    public static int fll_singer_top_left = 0x7f0a049c;

    public static int fll_song_pause = 0x7f0a049d;

    public static int fll_top = 0x7f0a049f;

    public static int fltv_ari_join = 0x7f0a04a7;

    public static int fltv_join = 0x7f0a04a8;

    public static int fltv_recycler_gift_bottom = 0x7f0a04a9;

    public static int fltv_tag = 0x7f0a04aa;

    public static int fltv_tag_blue = 0x7f0a04ab;

    public static int fltv_unlock_vip = 0x7f0a04ac;

    public static int follow_button = 0x7f0a04ae;

    public static int four = 0x7f0a04b1;

    public static int frgll_return_gift_send1 = 0x7f0a04b3;

    public static int frgll_return_gift_send2 = 0x7f0a04b4;

    public static int frl_return_gift_send_name = 0x7f0a04b5;

    public static int ftl_guide_mic_title = 0x7f0a04b7;

    public static int ftv_Tab = 0x7f0a04b8;

    public static int ftv_fly_bg = 0x7f0a04b9;

    public static int gameBanner1 = 0x7f0a04c0;

    public static int gameIndicator1 = 0x7f0a04c1;

    public static int game_fll_comment = 0x7f0a04c3;

    public static int game_iv_chat = 0x7f0a04c6;

    public static int game_iv_comment_emoji = 0x7f0a04c7;

    public static int game_iv_gift = 0x7f0a04c8;

    public static int game_iv_voice = 0x7f0a04c9;

    public static int game_ll_bottom = 0x7f0a04ca;

    public static int game_sheet = 0x7f0a04cd;

    public static int game_tv_comment = 0x7f0a04ce;

    public static int gendeLinearLayout = 0x7f0a04d0;

    public static int get_gift_one = 0x7f0a04d3;

    public static int get_gift_three = 0x7f0a04d4;

    public static int get_gift_two = 0x7f0a04d5;

    public static int gh_topic = 0x7f0a050a;

    public static int giftEmpty = 0x7f0a0512;

    public static int giftViewPager = 0x7f0a0513;

    public static int gift_batter_banner_bottom_barrier = 0x7f0a0516;

    public static int gift_big_anim_view = 0x7f0a0517;

    public static int gift_big_prizes_container = 0x7f0a0518;

    public static int gift_center_view = 0x7f0a0519;

    public static int gift_one = 0x7f0a051b;

    public static int gift_three = 0x7f0a051c;

    public static int gift_two = 0x7f0a051d;

    public static int gift_view = 0x7f0a051e;

    public static int gp_room_info_0 = 0x7f0a0521;

    public static int gp_room_info_1 = 0x7f0a0522;

    public static int gp_room_info_2 = 0x7f0a0523;

    public static int greed_anim_view = 0x7f0a0526;

    public static int greed_bullet_anim_view = 0x7f0a0527;

    public static int group_empty = 0x7f0a052a;

    public static int group_gift = 0x7f0a052b;

    public static int group_pk_progress = 0x7f0a052e;

    public static int group_progress = 0x7f0a052f;

    public static int group_upgrade_star = 0x7f0a0531;

    public static int guide_root = 0x7f0a0534;

    public static int guideline = 0x7f0a0536;

    public static int guideline_center = 0x7f0a0537;

    public static int guideline_pk_center = 0x7f0a0538;

    public static int guideline_profile_top = 0x7f0a0539;

    public static int guideline_title_top = 0x7f0a053a;

    public static int horizontalScrollView = 0x7f0a054c;

    public static int host_video_container = 0x7f0a054e;

    public static int hsv_avatar = 0x7f0a0552;

    public static int ic_all = 0x7f0a0556;

    public static int ic_close = 0x7f0a0558;

    public static int ic_follow = 0x7f0a0559;

    public static int ic_friend = 0x7f0a055a;

    public static int ic_get_cure_task = 0x7f0a055b;

    public static int ic_quick_mes = 0x7f0a055e;

    public static int ic_singer_top_cut_song = 0x7f0a0560;

    public static int ic_singer_top_tuning = 0x7f0a0561;

    public static int ic_win_tag = 0x7f0a0563;

    public static int icon_rank = 0x7f0a0568;

    public static int id_broadcast = 0x7f0a056a;

    public static int id_cross_room_pk_sheet = 0x7f0a056e;

    public static int id_input_gift_cnt = 0x7f0a0574;

    public static int id_live_bottom_activity_sheet = 0x7f0a0577;

    public static int id_live_bottom_song_turning = 0x7f0a0578;

    public static int id_luckly_ani_sheet = 0x7f0a057a;

    public static int id_pick_pick_pick_sheet = 0x7f0a057b;

    public static int id_pick_song_sheet = 0x7f0a057c;

    public static int id_pkRank_sheet = 0x7f0a057d;

    public static int id_pkRank_vip_sheet = 0x7f0a057e;

    public static int id_pk_accept = 0x7f0a057f;

    public static int id_pk_pick_song_sheet = 0x7f0a0580;

    public static int id_sheet_first_refill = 0x7f0a0583;

    public static int id_sheet_wheel_game_victory = 0x7f0a0586;

    public static int id_song_list_sheet = 0x7f0a0587;

    public static int id_song_pk_list_sheet = 0x7f0a0588;

    public static int id_song_pk_score_list_sheet = 0x7f0a0589;

    public static int id_song_pk_special_sheet = 0x7f0a058a;

    public static int id_song_special_sheet = 0x7f0a058b;

    public static int id_video_link_mic_sheet = 0x7f0a0594;

    public static int id_wait_invite_sheet = 0x7f0a0595;

    public static int im_accept_invite = 0x7f0a059f;

    public static int im_combat = 0x7f0a05a0;

    public static int im_room_pk = 0x7f0a05a3;

    public static int image_avatar = 0x7f0a05ab;

    public static int indicator = 0x7f0a05bd;

    public static int indicator1 = 0x7f0a05be;

    public static int indicator5 = 0x7f0a05bf;

    public static int indicator_1 = 0x7f0a05c1;

    public static int indicator_2 = 0x7f0a05c2;

    public static int indicator_emoji_tab = 0x7f0a05c7;

    public static int indicator_live = 0x7f0a05ca;

    public static int indicator_lp = 0x7f0a05cb;

    public static int indicator_party = 0x7f0a05cc;

    public static int indicator_star_gift = 0x7f0a05cd;

    public static int input_bullet_view = 0x7f0a05d4;

    public static int input_chat_view = 0x7f0a05d5;

    public static int input_emoji_view = 0x7f0a05d6;

    public static int invite_button = 0x7f0a05d9;

    public static int invite_message = 0x7f0a05da;

    public static int invite_name = 0x7f0a05db;

    public static int invite_time = 0x7f0a05dc;

    public static int invited_name = 0x7f0a05dd;

    public static int it_seven_1 = 0x7f0a05e1;

    public static int it_seven_2 = 0x7f0a05e2;

    public static int it_seven_3 = 0x7f0a05e3;

    public static int it_seven_4 = 0x7f0a05e4;

    public static int it_seven_5 = 0x7f0a05e5;

    public static int it_seven_6 = 0x7f0a05e6;

    public static int it_seven_7 = 0x7f0a05e7;

    public static int it_seven_8 = 0x7f0a05e8;

    public static int it_six_1 = 0x7f0a05e9;

    public static int it_six_2 = 0x7f0a05ea;

    public static int it_six_3 = 0x7f0a05eb;

    public static int it_six_4 = 0x7f0a05ec;

    public static int it_six_5 = 0x7f0a05ed;

    public static int it_six_6 = 0x7f0a05ee;

    public static int it_three_1 = 0x7f0a05ef;

    public static int it_three_2 = 0x7f0a05f0;

    public static int it_three_3 = 0x7f0a05f1;

    public static int item_avatar = 0x7f0a05f4;

    public static int item_avatar_blue = 0x7f0a05f5;

    public static int item_avatar_red = 0x7f0a05f6;

    public static int item_tv_name_blue = 0x7f0a0601;

    public static int item_tv_name_red = 0x7f0a0602;

    public static int item_tv_score_blue = 0x7f0a0603;

    public static int item_tv_score_red = 0x7f0a0604;

    public static int iv_10_minutes = 0x7f0a0608;

    public static int iv_20_minutes = 0x7f0a060a;

    public static int iv_30_minutes = 0x7f0a060c;

    public static int iv_activity_icon = 0x7f0a060e;

    public static int iv_add_shadow = 0x7f0a0613;

    public static int iv_admin_country = 0x7f0a0615;

    public static int iv_admin_gender = 0x7f0a0616;

    public static int iv_admin_head = 0x7f0a0617;

    public static int iv_agency_members = 0x7f0a0619;

    public static int iv_all = 0x7f0a061b;

    public static int iv_all_audiences = 0x7f0a061c;

    public static int iv_all_card_arrow = 0x7f0a061d;

    public static int iv_all_mic = 0x7f0a061e;

    public static int iv_all_room = 0x7f0a061f;

    public static int iv_ambient = 0x7f0a0620;

    public static int iv_amount = 0x7f0a0621;

    public static int iv_anchor = 0x7f0a0622;

    public static int iv_anim = 0x7f0a0623;

    public static int iv_anim_background = 0x7f0a0624;

    public static int iv_anim_foreground = 0x7f0a0625;

    public static int iv_anim_vote_blue = 0x7f0a0626;

    public static int iv_anim_vote_red = 0x7f0a0627;

    public static int iv_announce_results_kv = 0x7f0a0628;

    public static int iv_announcement = 0x7f0a0629;

    public static int iv_announcement_close = 0x7f0a062a;

    public static int iv_announcement_edit = 0x7f0a062b;

    public static int iv_apng = 0x7f0a062c;

    public static int iv_apng_big = 0x7f0a062d;

    public static int iv_ari = 0x7f0a062f;

    public static int iv_ari_bg = 0x7f0a0630;

    public static int iv_ari_icon = 0x7f0a0631;

    public static int iv_ari_push = 0x7f0a0632;

    public static int iv_arrow = 0x7f0a0635;

    public static int iv_arrow_2 = 0x7f0a0637;

    public static int iv_arrow_count = 0x7f0a0639;

    public static int iv_arrow_fee = 0x7f0a063a;

    public static int iv_atm_accelerate_light_bg = 0x7f0a0647;

    public static int iv_audio_effect_preset = 0x7f0a0648;

    public static int iv_auto_next = 0x7f0a0649;

    public static int iv_auto_pop = 0x7f0a064a;

    public static int iv_avatar = 0x7f0a064b;

    public static int iv_avatar1 = 0x7f0a064c;

    public static int iv_avatar2 = 0x7f0a064d;

    public static int iv_avatar_apng = 0x7f0a064e;

    public static int iv_avatar_bg = 0x7f0a064f;

    public static int iv_avatar_bg_new = 0x7f0a0650;

    public static int iv_avatar_border = 0x7f0a0651;

    public static int iv_back = 0x7f0a0657;

    public static int iv_backpack_gift_coin = 0x7f0a0658;

    public static int iv_bag = 0x7f0a0659;

    public static int iv_bag_bg = 0x7f0a065a;

    public static int iv_balance = 0x7f0a065b;

    public static int iv_banner5_bubble_icon = 0x7f0a065c;

    public static int iv_bar_left_arrow1 = 0x7f0a065d;

    public static int iv_bar_left_arrow2 = 0x7f0a065e;

    public static int iv_bar_right_arrow1 = 0x7f0a065f;

    public static int iv_bar_right_arrow2 = 0x7f0a0660;

    public static int iv_batter_banner_bg = 0x7f0a0662;

    public static int iv_batter_banner_big_icon = 0x7f0a0663;

    public static int iv_batter_banner_increment_icon_1_icon = 0x7f0a0664;

    public static int iv_batter_banner_increment_icon_2_icon = 0x7f0a0665;

    public static int iv_batter_banner_left_bottom_icon = 0x7f0a0666;

    public static int iv_batter_banner_mid_icon_1_icon = 0x7f0a0667;

    public static int iv_batter_banner_mid_icon_2_icon = 0x7f0a0668;

    public static int iv_battle_royale = 0x7f0a0669;

    public static int iv_bg = 0x7f0a066b;

    public static int iv_bg_head = 0x7f0a066f;

    public static int iv_bg_light = 0x7f0a0670;

    public static int iv_bg_pic = 0x7f0a0672;

    public static int iv_bg_theme = 0x7f0a0674;

    public static int iv_bg_theme_select = 0x7f0a0675;

    public static int iv_bgm = 0x7f0a0677;

    public static int iv_blind_bg = 0x7f0a0679;

    public static int iv_blind_cover_left = 0x7f0a067a;

    public static int iv_blind_cover_right = 0x7f0a067b;

    public static int iv_blind_gift = 0x7f0a067c;

    public static int iv_blind_gift_cover = 0x7f0a067d;

    public static int iv_blind_gift_tag = 0x7f0a067e;

    public static int iv_blind_jump = 0x7f0a067f;

    public static int iv_blind_open_gift_cover = 0x7f0a0680;

    public static int iv_blue_vote = 0x7f0a0681;

    public static int iv_border = 0x7f0a0683;

    public static int iv_border_ext = 0x7f0a0684;

    public static int iv_boss_seat = 0x7f0a0685;

    public static int iv_boss_seat_mvp = 0x7f0a0686;

    public static int iv_bottom = 0x7f0a0687;

    public static int iv_bottom_activity = 0x7f0a0688;

    public static int iv_bottom_activity2 = 0x7f0a0689;

    public static int iv_bottom_activity_guide_arrow_view = 0x7f0a068a;

    public static int iv_bottom_music_ambient = 0x7f0a068b;

    public static int iv_bottom_pk = 0x7f0a068c;

    public static int iv_bottom_pk_icon = 0x7f0a068d;

    public static int iv_bottom_pk_matching = 0x7f0a068e;

    public static int iv_bottom_voice = 0x7f0a068f;

    public static int iv_box = 0x7f0a0690;

    public static int iv_broadcast = 0x7f0a0691;

    public static int iv_btn_bg = 0x7f0a0692;

    public static int iv_button_icon = 0x7f0a0695;

    public static int iv_buy_close = 0x7f0a0696;

    public static int iv_buy_light = 0x7f0a0697;

    public static int iv_card_bg = 0x7f0a069d;

    public static int iv_card_gift = 0x7f0a069e;

    public static int iv_change = 0x7f0a06a2;

    public static int iv_chat = 0x7f0a06a4;

    public static int iv_check = 0x7f0a06ab;

    public static int iv_check_icon = 0x7f0a06ac;

    public static int iv_chip = 0x7f0a06ad;

    public static int iv_classic_star = 0x7f0a06af;

    public static int iv_clear_screes = 0x7f0a06b1;

    public static int iv_close = 0x7f0a06b2;

    public static int iv_close1 = 0x7f0a06b3;

    public static int iv_close_after = 0x7f0a06b4;

    public static int iv_close_arrow = 0x7f0a06b5;

    public static int iv_close_card = 0x7f0a06b6;

    public static int iv_close_left = 0x7f0a06b7;

    public static int iv_close_right = 0x7f0a06b9;

    public static int iv_close_rule = 0x7f0a06ba;

    public static int iv_coin = 0x7f0a06bc;

    public static int iv_coin_low_device = 0x7f0a06bd;

    public static int iv_coin_shop = 0x7f0a06be;

    public static int iv_coins = 0x7f0a06bf;

    public static int iv_coins_gold = 0x7f0a06c0;

    public static int iv_combo = 0x7f0a06c1;

    public static int iv_combo_coin_bg = 0x7f0a06c2;

    public static int iv_combo_good = 0x7f0a06c3;

    public static int iv_comment_emoji = 0x7f0a06c5;

    public static int iv_confirm = 0x7f0a06c6;

    public static int iv_content_apng = 0x7f0a06c9;

    public static int iv_count_wave_bg = 0x7f0a06ca;

    public static int iv_country = 0x7f0a06cb;

    public static int iv_cover = 0x7f0a06ce;

    public static int iv_cover_check = 0x7f0a06cf;

    public static int iv_cover_preview = 0x7f0a06d0;

    public static int iv_create_chat = 0x7f0a06d4;

    public static int iv_create_game = 0x7f0a06d5;

    public static int iv_create_shadow_chat = 0x7f0a06d6;

    public static int iv_create_shadow_game = 0x7f0a06d7;

    public static int iv_critical = 0x7f0a06d8;

    public static int iv_cross_room_pk_bg = 0x7f0a06d9;

    public static int iv_crown = 0x7f0a06da;

    public static int iv_cure_task = 0x7f0a06dd;

    public static int iv_cure_task1 = 0x7f0a06de;

    public static int iv_dating_cardiac_doubt = 0x7f0a06df;

    public static int iv_dating_start_desc = 0x7f0a06e0;

    public static int iv_dating_sweet_dating_kv = 0x7f0a06e1;

    public static int iv_dating_sweet_dating_start_top = 0x7f0a06e2;

    public static int iv_dating_sweet_mic_switch = 0x7f0a06e3;

    public static int iv_delete = 0x7f0a06e5;

    public static int iv_delete_mic = 0x7f0a06e6;

    public static int iv_dentity = 0x7f0a06e8;

    public static int iv_detail = 0x7f0a06e9;

    public static int iv_detail_close = 0x7f0a06ea;

    public static int iv_detail_icon = 0x7f0a06eb;

    public static int iv_detail_profile = 0x7f0a06ec;

    public static int iv_detail_profile_report = 0x7f0a06ed;

    public static int iv_detail_profile_setings = 0x7f0a06ee;

    public static int iv_detail_user_id = 0x7f0a06ef;

    public static int iv_dnd_guide_arrow = 0x7f0a06f3;

    public static int iv_dot = 0x7f0a06f5;

    public static int iv_ear_sub = 0x7f0a06f8;

    public static int iv_emoji = 0x7f0a06fb;

    public static int iv_empty = 0x7f0a06fe;

    public static int iv_enlarge = 0x7f0a0702;

    public static int iv_enter_bg = 0x7f0a0703;

    public static int iv_enter_bg_new = 0x7f0a0704;

    public static int iv_et_clear = 0x7f0a0706;
  }
}
