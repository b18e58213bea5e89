package com.global.resource;

public final class R {

    public static final class drawable {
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

        private drawable() {}
    }

    public static final class font {
        public static int barlow_bold = 0x7f090000;

        public static int talic = 0x7f090002;

        private font() {}
    }

    public static final class id {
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

        private id() {}
    }

    public static final class integer {
        public static int voice_anim_duration = 0x7f0b004d;

        private integer() {}
    }

    public static final class string {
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
    }
}
