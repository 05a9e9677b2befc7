package cz.teldedex.sts;

public final class R {
    public static final class drawable {
        private drawable() {
        }

        public static int ntc_item_background_not_clickable = 2131232196;

        public static int ntc_item_custombet_background = 2131232197;

        public static int ntc_item_custombet_content_background = 2131232198;

        public static int ntc_msg_background = 2131232199;

        public static int pg_blue_dark_03_rect_norm = 2131232225;

        public static int pg_blue_light_01_rect_norm = 2131232226;

        public static int pg_blue_light_01_rect_pres = 2131232227;

        public static int pg_blue_light_01_rect_sel_down = 2131232228;

        public static int pg_circle_blue = 2131232229;

        public static int pg_circle_orange = 2131232230;

        public static int pg_orange_light_02_rect_norm = 2131232231;

        public static int pg_orange_light_02_rect_pres = 2131232232;

        public static int propag_logo = 2131232234;

        public static int recomendations_32 = 2131232235;

        public static int recommendation_wand = 2131232236;

        public static int region_default = 2131232237;

        public static int region_ostatni = 2131232238;

        public static int region_placeholder = 2131232239;

        public static int selector_cg_button_blue_light_05 = 2131232240;

        public static int selector_cg_button_orange_light_02 = 2131232241;

        public static int selector_cg_button_white = 2131232242;

        public static int selector_digit_panel_transparent = 2131232243;

        public static int selector_digit_panel_white = 2131232244;

        public static int selector_digit_panel_white_invert = 2131232245;

        public static int selector_kenum_blue_dark = 2131232246;

        public static int selector_pg_blue_light_01 = 2131232247;

        public static int selector_pg_blue_light_01_tab_down = 2131232248;

        public static int selector_pg_orange_light_02 = 2131232249;

        public static int selector_registration_button = 2131232250;

        public static int selector_text_odd_name = 2131232251;

        public static int selector_text_odd_value = 2131232252;

        public static int selector_ticket_cashout = 2131232253;

        public static int selector_transparent_button = 2131232254;

        public static int selector_transparent_orange_stroke_button = 2131232255;

        public static int shadow_bg_ticket_creator = 2131232256;

        public static int shadow_bg_ticket_creator_bottom = 2131232257;

        public static int shape_circle_blue = 2131232258;

        public static int shape_oval_blue = 2131232259;

        public static int splash_text = 2131232260;

        public static int splash_text_oneline = 2131232261;

        public static int sport_other = 2131232262;

        public static int sport_recommendation_for_you = 2131232263;

        public static int star_empty_20 = 2131232264;

        public static int star_filled_20 = 2131232265;

        public static int support = 2131232266;

        public static int survey_dialog_blue_bg = 2131232267;

        public static int survey_dialog_white_bg = 2131232268;

        public static int switch_button_thumb = 2131232269;

        public static int switch_button_thumb_anim = 2131232270;

        public static int switch_button_track = 2131232271;

        public static int test_match_featured_event_image_croped_not_shaped = 2131232274;

        public static int test_match_featured_event_image_shaped = 2131232275;

        public static int test_match_featured_event_image_shaped_red_bg = 2131232276;

        public static int test_match_featured_img1 = 2131232277;

        public static int test_match_featured_img2 = 2131232278;

        public static int test_region_icon_greece = 2131232279;

        public static int test_team_logo_manchester_united = 2131232280;

        public static int test_team_logo_sk_slavia_praha = 2131232281;

        public static int thumbs_down_solid = 2131232282;

        public static int thumbs_up_solid = 2131232283;

        public static int ticket_cashout_bg_disable = 2131232284;

        public static int ticket_cashout_bg_enable = 2131232285;

        public static int ticket_certificate = 2131232286;

        public static int ticket_share = 2131232287;

        public static int ticket_state_accepted = 2131232288;

        public static int ticket_state_live = 2131232289;

        public static int ticket_state_lost = 2131232290;

        public static int ticket_state_win = 2131232291;

        public static int tile_all = 2131232292;

        public static int tile_statistic_white = 2131232293;

        public static int tile_statistic_white_48 = 2131232294;

        public static int tittle_calednar_blue_48 = 2131232295;

        public static int tittle_calednar_orange_48 = 2131232296;

        public static int tittle_calednar_white_48 = 2131232297;

        public static int tutorial_cashout_page_01 = 2131232300;

        public static int tutorial_cashout_page_02 = 2131232301;

        public static int tutorial_cashout_page_03 = 2131232302;

        public static int tutorial_cashout_page_04 = 2131232303;

        public static int tutorial_coupon_page_01 = 2131232304;

        public static int tutorial_coupon_page_02 = 2131232305;

        public static int tutorial_coupon_page_03 = 2131232306;

        public static int tutorial_coupon_page_04 = 2131232307;

        public static int tutorial_coupon_point_blue = 2131232308;

        public static int tutorial_coupon_point_white = 2131232309;

        public static int tutorial_virtual = 2131232310;

        public static int tutorial_vsport = 2131232311;

        public static int tutorial_vsport_temp = 2131232312;

        public static int tv_arrow_disabled = 2131232313;

        public static int tv_arrow_enabled = 2131232314;

        public static int verification_2 = 2131232315;
    }

    public static final class font {
        private font() {
        }

        public static int inter_bold = 2131296256;

        public static int inter_medium = 2131296257;

        public static int inter_regular = 2131296258;

        public static int inter_semibold = 2131296259;

        public static int roboto_bold = 2131296260;

        public static int roboto_medium = 2131296261;

        public static int roboto_normal = 2131296263;

        public static int supermolot_bold = 2131296265;

        public static int supermolot_demibold_italic = 2131296266;

        public static int supermolot_medium = 2131296267;

        public static int supermolot_neue_demibold = 2131296268;

        public static int supermolot_neue_exp_bold = 2131296269;

        public static int supermolot_neue_exp_demi_bold = 2131296270;

        public static int supermolot_neue_exp_medium = 2131296271;

        public static int supermolot_normal = 2131296272;

        public static int supermolot_regural = 2131296273;
    }

    public static final class id {
        public static int VspotListViewLayouts = 2131361826;

        public static int _newOddArrow = 2131361827;

        public static int _newOddValue = 2131361828;

        public static int _new_calendar_fragment_filter = 2131361829;

        public static int _new_club_card_descr = 2131361830;

        public static int _new_club_card_img = 2131361831;

        public static int _new_club_card_title = 2131361832;

        public static int _new_coupon_empty_panel_picture = 2131361833;

        public static int _new_coupon_empty_panel_small_text = 2131361834;

        public static int _new_coupon_scan_description = 2131361835;

        public static int _new_coupon_scan_img = 2131361836;

        public static int _new_coupon_scan_title = 2131361837;

        public static int _new_keynum_digit_panel = 2131361838;

        public static int _new_league_detail_filter_arrow = 2131361839;

        public static int _new_low_credit_icon = 2131361840;

        public static int _new_oppty_filter_item_layout = 2131361841;

        public static int _new_private_messages_counter = 2131361842;

        public static int _new_skeleton_popularne_box1 = 2131361843;

        public static int _new_skeleton_popularne_box2 = 2131361844;

        public static int _new_skeleton_popularne_box3 = 2131361845;

        public static int _new_skeleton_popularne_header1 = 2131361846;

        public static int _new_skeleton_popularne_header2 = 2131361847;

        public static int _new_skeleton_popularne_header3 = 2131361848;

        public static int _new_skeleton_popularne_header4 = 2131361849;

        public static int _new_skeleton_sport_endview = 2131361850;

        public static int _new_skeleton_sport_header1 = 2131361851;

        public static int _new_skeleton_sport_topbar = 2131361852;

        public static int _new_spalshscreen_bottom_notification_layuot = 2131361853;

        public static int _new_ticket_sum_stawka_text = 2131361854;

        public static int _new_tile_background = 2131361855;

        public static int _new_topbar_login_icon = 2131361856;

        public static int _new_topbar_topCorner = 2131361857;

        public static int _new_topbar_topCorner_pressed = 2131361858;

        public static int addCouponButton = 2131361917;

        public static int additionalText = 2131361918;

        public static int ai_recommendations_button = 2131361925;

        public static int all_cards_disabled_text = 2131361932;

        public static int back_button_header_panel_virtual_sports = 2131361964;

        public static int background = 2131361969;

        public static int badge = 2131361970;

        public static int barcodeImage = 2131361991;

        public static int barcodeText = 2131361992;

        public static int barrier = 2131361993;

        public static int bb_moving = 2131361995;

        public static int betBuilderBadge = 2131361999;

        public static int bet_games_dialog_coordinator = 2131362000;

        public static int bet_games_dialog_panel = 2131362001;

        public static int bet_textview = 2131362002;

        public static int betbooster_layout = 2131362003;

        public static int betbooster_layout_content = 2131362004;

        public static int betbuilder_opptys = 2131362005;

        public static int betgames_header_bar = 2131362006;

        public static int betgames_header_info = 2131362007;

        public static int betgames_header_panel = 2131362008;

        public static int betslipDialog = 2131362009;

        public static int bettingCountButton = 2131362010;

        public static int bettingDialogIcon = 2131362011;

        public static int bettingDialogText = 2131362012;

        public static int bottomNavigation = 2131362018;

        public static int bottom_menu_tooltip = 2131362019;

        public static int branch_office_button = 2131362025;

        public static int branch_office_detail_listView = 2131362026;

        public static int branchesOfficeMap = 2131362027;

        public static int btn_close = 2131362039;

        public static int bundleExpand = 2131362047;

        public static int bundleIcon = 2131362048;

        public static int bundleNote = 2131362049;

        public static int bundleOddLayout = 2131362050;

        public static int bundleText = 2131362051;

        public static int button_banner_sidecount = 2131362054;

        public static int button_betmethod_keyborad_cnacal = 2131362055;

        public static int button_betmethod_keyborad_ok = 2131362056;

        public static int button_cancal = 2131362057;

        public static int button_close = 2131362058;

        public static int button_day_pick = 2131362059;

        public static int button_finish = 2131362060;

        public static int button_later = 2131362064;

        public static int button_login = 2131362067;

        public static int button_ok = 2131362068;

        public static int button_ok_size = 2131362069;

        public static int button_ok_text = 2131362070;

        public static int button_settings = 2131362071;

        public static int button_test_bet = 2131362072;

        public static int button_voucher_dialog_slide = 2131362073;

        public static int calendar_day_header = 2131362079;

        public static int calendar_fragment_date = 2131362080;

        public static int calendar_item_list = 2131362081;

        public static int cardView = 2131362086;

        public static int cashout_info_button = 2131362093;

        public static int changeButton = 2131362101;

        public static int changePasswordButton = 2131362102;

        public static int change_password_dialog = 2131362103;

        public static int chatWindow = 2131362104;

        public static int chat_dual_panel = 2131362105;

        public static int check1_txt = 2131362113;

        public static int check2_txt = 2131362114;

        public static int check3_txt = 2131362115;

        public static int city_txtView = 2131362126;

        public static int clear_ecoupons = 2131362130;

        public static int clear_messages_title = 2131362131;

        public static int clientCurrPswdEdit = 2131362133;

        public static int clientCurrPswdShow = 2131362134;

        public static int clientEditButton = 2131362135;

        public static int clientInfoMoneyNameText = 2131362136;

        public static int clientInfoMoneyValueText = 2131362137;

        public static int clientNew1PswdEdit = 2131362138;

        public static int clientNew1PswdShow = 2131362139;

        public static int clientNew2PswdEdit = 2131362140;

        public static int clientNew2PswdShow = 2131362141;

        public static int collapse_icon = 2131362155;

        public static int collapse_lay = 2131362156;

        public static int combi_info_err_root_layout = 2131362167;

        public static int composeBackground = 2131362169;

        public static int composeBasedFooter = 2131362170;

        public static int composeWrapper = 2131362171;

        public static int confirmButton = 2131362173;

        public static int content = 2131362191;

        public static int contentPanel = 2131362192;

        public static int contentView = 2131362193;

        public static int content_container = 2131362194;

        public static int content_coupon = 2131362195;

        public static int content_pager = 2131362196;

        public static int content_wrapper = 2131362197;

        public static int contestant1NameText = 2131362198;

        public static int contestant1ScoreText = 2131362199;

        public static int contestant1Service = 2131362200;

        public static int contestant1Text = 2131362201;

        public static int contestant2NameText = 2131362202;

        public static int contestant2ScoreText = 2131362203;

        public static int contestant2Service = 2131362204;

        public static int contestant2Text = 2131362205;

        public static int contestantService = 2131362206;

        public static int contestantText = 2131362207;

        public static int contestantText2 = 2131362208;

        public static int count_textview = 2131362219;

        public static int coupon_accept_changes_lay = 2131362221;

        public static int coupon_accept_changes_switch = 2131362222;

        public static int coupon_accept_changes_switch_text = 2131362223;

        public static int coupon_accept_changes_switch_text_lay = 2131362224;

        public static int coupon_accept_close = 2131362225;

        public static int coupon_accept_confirm = 2131362226;

        public static int coupon_accept_desc = 2131362227;

        public static int coupon_accept_title = 2131362228;

        public static int coupon_ako_odds_item = 2131362229;

        public static int coupon_bet_dialog = 2131362230;

        public static int coupon_bet_ecoupon_close = 2131362231;

        public static int coupon_bet_ecoupon_close2 = 2131362232;

        public static int coupon_bet_ecoupon_info_text = 2131362233;

        public static int coupon_bet_ecoupon_number_text = 2131362234;

        public static int coupon_bet_ecoupon_panel = 2131362235;

        public static int coupon_bet_ecoupon_showlist = 2131362236;

        public static int coupon_bet_ecoupon_showlist2 = 2131362237;

        public static int coupon_bet_empty_panel = 2131362238;

        public static int coupon_bet_fail_dialog_content = 2131362239;

        public static int coupon_bet_progress_panel = 2131362240;

        public static int coupon_bet_progress_text = 2131362241;

        public static int coupon_bet_progress_whell = 2131362242;

        public static int coupon_bet_restrict_cancel = 2131362243;

        public static int coupon_bet_restrict_confirm = 2131362244;

        public static int coupon_bet_restrict_panel = 2131362245;

        public static int coupon_bet_restrict_sum = 2131362246;

        public static int coupon_bet_restrict_text = 2131362247;

        public static int coupon_bet_result_icon = 2131362248;

        public static int coupon_bet_result_panel = 2131362249;

        public static int coupon_bet_result_text = 2131362250;

        public static int coupon_bet_result_text_rg_setting = 2131362251;

        public static int coupon_bet_result_title = 2131362252;

        public static int coupon_betting_button = 2131362253;

        public static int coupon_betting_button_text = 2131362254;

        public static int coupon_card = 2131362255;

        public static int coupon_cashout_dialog = 2131362256;

        public static int coupon_cashout_finish_icon = 2131362257;

        public static int coupon_cashout_finish_panel = 2131362258;

        public static int coupon_cashout_finish_text = 2131362259;

        public static int coupon_cashout_progress_panel = 2131362260;

        public static int coupon_cashout_summary_check = 2131362261;

        public static int coupon_cashout_summary_check_text = 2131362262;

        public static int coupon_cashout_summary_panel = 2131362263;

        public static int coupon_cashout_summary_text = 2131362264;

        public static int coupon_change_of_betvalue_all = 2131362265;

        public static int coupon_change_of_betvalue_high = 2131362266;

        public static int coupon_change_of_betvalue_none = 2131362267;

        public static int coupon_click_message_label = 2131362268;

        public static int coupon_click_message_lay = 2131362269;

        public static int coupon_combi_deposit_lay = 2131362270;

        public static int coupon_combi_group_lay = 2131362271;

        public static int coupon_combi_info_err_from = 2131362272;

        public static int coupon_combi_info_err_id = 2131362273;

        public static int coupon_combi_info_err_lay = 2131362274;

        public static int coupon_combi_info_err_separator = 2131362275;

        public static int coupon_combi_info_err_to = 2131362276;

        public static int coupon_combi_odd_lay = 2131362277;

        public static int coupon_content = 2131362278;

        public static int coupon_content_bottom_shadow = 2131362279;

        public static int coupon_content_top_shadow = 2131362280;

        public static int coupon_delete_image = 2131362281;

        public static int coupon_deposit_combi_count = 2131362282;

        public static int coupon_deposit_item_count = 2131362283;

        public static int coupon_deposit_item_count_panel = 2131362284;

        public static int coupon_deposit_sum = 2131362285;

        public static int coupon_deposit_sum_combi = 2131362286;

        public static int coupon_dialog_coordinator = 2131362287;

        public static int coupon_dialog_glass = 2131362288;

        public static int coupon_dialog_panel = 2131362289;

        public static int coupon_empty_panel = 2131362290;

        public static int coupon_empty_panel_items = 2131362291;

        public static int coupon_footer_accept_all_lay = 2131362292;

        public static int coupon_footer_panel = 2131362293;

        public static int coupon_group_divider_lay = 2131362294;

        public static int coupon_group_footer_div = 2131362295;

        public static int coupon_group_name = 2131362296;

        public static int coupon_group_sum_course = 2131362297;

        public static int coupon_group_sum_items = 2131362298;

        public static int coupon_header_bar_arrow_button = 2131362299;

        public static int coupon_header_bar_arrow_lay = 2131362300;

        public static int coupon_header_bar_grip = 2131362301;

        public static int coupon_header_bar_menu_button = 2131362302;

        public static int coupon_header_bar_menu_lay = 2131362303;

        public static int coupon_header_bar_odd_lay = 2131362304;

        public static int coupon_header_bar_odd_trend = 2131362305;

        public static int coupon_header_bar_odd_value = 2131362306;

        public static int coupon_header_bar_open_coupon = 2131362307;

        public static int coupon_header_count = 2131362308;

        public static int coupon_header_info = 2131362309;

        public static int coupon_header_live_bar = 2131362310;

        public static int coupon_header_multiwin_switch = 2131362311;

        public static int coupon_header_multiwin_switch_arrow = 2131362312;

        public static int coupon_header_multiwin_switch_label = 2131362313;

        public static int coupon_header_name = 2131362314;

        public static int coupon_header_panel = 2131362315;

        public static int coupon_header_prem_bar = 2131362316;

        public static int coupon_header_shadow = 2131362317;

        public static int coupon_header_stake = 2131362318;

        public static int coupon_info_bar = 2131362319;

        public static int coupon_info_btn = 2131362320;

        public static int coupon_info_course = 2131362321;

        public static int coupon_info_desc = 2131362322;

        public static int coupon_info_price = 2131362323;

        public static int coupon_info_recycler = 2131362324;

        public static int coupon_input_wrapper = 2131362325;

        public static int coupon_item_collision_text = 2131362326;

        public static int coupon_item_group_anchor = 2131362327;

        public static int coupon_item_group_button = 2131362328;

        public static int coupon_item_group_text = 2131362329;

        public static int coupon_item_remove = 2131362330;

        public static int coupon_keynum_panel = 2131362331;

        public static int coupon_max_split_currency = 2131362332;

        public static int coupon_message_item_lay = 2131362333;

        public static int coupon_msg_btn = 2131362334;

        public static int coupon_msg_item = 2131362335;

        public static int coupon_msg_lay = 2131362336;

        public static int coupon_msg_link = 2131362337;

        public static int coupon_multiwin_bet_per_coupon_button = 2131362338;

        public static int coupon_multiwin_bet_per_coupon_value = 2131362339;

        public static int coupon_multiwin_bet_per_split_currency = 2131362340;

        public static int coupon_multiwin_bet_per_split_info = 2131362341;

        public static int coupon_multiwin_input_panel_lay = 2131362342;

        public static int coupon_multiwin_max_split_button = 2131362343;

        public static int coupon_multiwin_max_split_info = 2131362344;

        public static int coupon_multiwin_max_split_value = 2131362345;

        public static int coupon_multiwin_split_counter_button = 2131362346;

        public static int coupon_multiwin_split_counter_decrease = 2131362347;

        public static int coupon_multiwin_split_counter_increase = 2131362348;

        public static int coupon_multiwin_split_counter_info = 2131362349;

        public static int coupon_multiwin_split_counter_value = 2131362350;

        public static int coupon_multiwin_total_bet_button = 2131362351;

        public static int coupon_multiwin_total_bet_currency = 2131362352;

        public static int coupon_multiwin_total_bet_info = 2131362353;

        public static int coupon_multiwin_total_bet_value = 2131362354;

        public static int coupon_multiwin_v2_input_panel_lay = 2131362355;
    }
}
