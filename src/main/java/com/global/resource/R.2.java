package com.global.resource;

public final class R {

  public static final class drawable {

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
  }
}
