package cz.teldedex.sts;

public final class R {

  public static final class string {

    public static int my_account_name = 2131887627;

    public static int my_account_news = 2131887628;

    public static int my_account_news_info = 2131887629;

    public static int my_account_play_with_bonus = 2131887630;

    public static int my_account_play_with_deposit = 2131887631;

    public static int my_account_settings = 2131887632;

    public static int my_account_settings_info = 2131887633;

    public static int my_account_show_profile = 2131887634;

    public static int my_account_title = 2131887635;

    public static int my_account_withdraw = 2131887636;

    public static int my_bets_match = 2131887649;

    public static int my_bets_ticket_detail_action_add_profile = 2131887654;

    public static int my_bets_ticket_detail_action_certificate = 2131887655;

    public static int my_bets_ticket_detail_action_certificate_sub = 2131887656;

    public static int my_bets_ticket_detail_action_scan = 2131887657;

    public static int my_bets_ticket_detail_button_cashout = 2131887658;

    public static int my_bets_ticket_detail_button_copy = 2131887659;

    public static int my_bets_ticket_detail_button_share = 2131887660;

    public static int description_ingame_ecoupon = 2131886799;

    public static int description_win_ecoupon = 2131886800;

    public static int detail_live_odds_info = 2131886801;

    public static int details = 2131886802;

    public static int dev_company = 2131886803;

    public static int dev_currency = 2131886806;

    public static int dev_pages = 2131886814;

    public static int dev_price = 2131886815;

    public static int dev_settings = 2131886819;

    public static int dev_use_pin = 2131886833;

    public static int dialog_confirm_and_close = 2131886840;

    public static int dialog_registration_geo_lock_button = 2131886859;

    public static int dialog_registration_geo_lock_message = 2131886860;

    public static int dialog_registration_geo_lock_title = 2131886861;

    public static int dialog_safebet_btn = 2131886862;

    public static int dialog_safebet_check_1 = 2131886863;

    public static int dialog_safebet_check_2 = 2131886865;

    public static int dialog_safebet_notice = 2131886871;

    public static int dialog_safebet_title_false = 2131886873;

    public static int do_wygrania = 2131886891;

    public static int do_wyplaty = 2131886892;

    public static int dodaj = 2131886893;

    public static int dot = 2131886894;

    public static int dots = 2131886895;

    public static int double_bets_check_live = 2131886896;

    public static int double_bets_check_prem = 2131886897;

    public static int double_bets_check_title = 2131886898;

    public static int downloadErrorText = 2131886900;

    public static int download_in_progress = 2131886901;

    public static int download_new_version_1 = 2131886902;

    public static int download_new_version_2 = 2131886903;

    public static int download_update = 2131886904;

    public static int dr_aws = 2131886905;

    public static int ecouponL = 2131886907;

    public static int ecoupon_dialog_close = 2131886908;

    public static int ecoupon_dialog_show_list = 2131886909;

    public static int ecoupon_dialog_text = 2131886910;

    public static int ecoupon_remove = 2131886911;

    public static int ecoupon_switch_on = 2131886912;

    public static int ecouponsL = 2131886913;

    public static int empty_coupon_1 = 2131886916;

    public static int empty_coupon_2 = 2131886917;

    public static int empty_coupon_tablet = 2131886918;

    public static int empty_coupon_tablet_kiosk = 2131886919;

    public static int empty_text_pematch_detail = 2131886921;

    public static int empty_ticket_list = 2131886922;

    public static int en_language = 2131886923;

    public static int enter_coupon_description = 2131886924;

    public static int enter_email = 2131886925;

    public static int enter_pass = 2131886926;

    public static int enter_pin = 2131886927;

    public static int enter_to_ticket_list = 2131886928;

    public static int err = 2131886929;

    public static int err_voucher = 2131886935;

    public static int error_load_liveDetailM = 2131886938;

    public static int errors = 2131886939;

    public static int etickets = 2131886940;

    public static int exit = 2131886941;

    public static int exitL = 2131886942;

    public static int expired_token = 2131886996;

    public static int expired_token_test = 2131886997;

    public static int facebook_app_id = 2131887003;

    public static int fail_live_ecoupon = 2131887004;

    public static int failed_download = 2131887005;

    public static int failed_to_load_chat = 2131887006;

    public static int fast_bet = 2131887010;

    public static int fast_bet_disable = 2131887011;

    public static int fast_bet_disabled = 2131887012;

    public static int fast_bet_enable = 2131887013;

    public static int fast_bet_enable_content = 2131887014;

    public static int fast_bet_enabled = 2131887015;

    public static int fast_bet_hint = 2131887016;

    public static int fast_bet_in_progress = 2131887017;

    public static int fast_bet_info_cancel = 2131887018;

    public static int fast_bet_info_check = 2131887019;

    public static int fast_bet_info_message = 2131887020;

    public static int fast_bet_info_ok = 2131887021;

    public static int fast_bet_info_title = 2131887022;

    public static int fast_bet_override_success = 2131887023;

    public static int fast_bet_potential_win = 2131887024;

    public static int fast_bet_toggle_badge = 2131887025;

    public static int fast_bet_toggle_note = 2131887026;

    public static int fast_bet_triggered_header = 2131887027;

    public static int favorite = 2131887028;

    public static int favorites = 2131887029;

    public static int fill_all_field = 2131887031;

    public static int fill_field = 2131887032;

    public static int filtr_zakladov = 2131887033;

    public static int fin_operations = 2131887034;

    public static int fin_operationsL = 2131887035;

    public static int fin_ops_empty_list_content = 2131887036;

    public static int fin_ops_empty_list_title = 2131887037;

    public static int fin_ops_error_content = 2131887038;

    public static int fin_ops_error_title = 2131887039;

    public static int fin_ops_filter_select_date = 2131887040;

    public static int fin_ops_header = 2131887041;

    public static int financeL = 2131887042;

    public static int finger_print_fail = 2131887043;

    public static int finger_print_succes = 2131887044;

    public static int finish = 2131887065;

    public static int finishL = 2131887066;

    public static int finish_data = 2131887067;

    public static int finish_payout_content = 2131887068;

    public static int finish_registration = 2131887069;

    public static int firebase_database_url = 2131887070;

    public static int firebase_test_api_key = 2131887071;

    public static int firebase_test_app_id = 2131887072;

    public static int firebase_test_app_name = 2131887073;

    public static int firebase_test_project_id = 2131887074;

    public static int forgot_password_new = 2131887075;

    public static int forgot_pin = 2131887076;

    public static int from = 2131887077;

    public static int from_z = 2131887078;

    public static int fun_filter = 2131887079;

    public static int fun_filterL = 2131887080;

    public static int game_limitsL = 2131887081;

    public static int gcm_defaultSenderId = 2131887090;

    public static int geo_location_text = 2131887102;

    public static int get_app_sts = 2131887103;

    public static int go_to = 2131887110;

    public static int go_to_payin = 2131887133;

    public static int go_to_popular = 2131887134;

    public static int go_to_settings = 2131887136;

    public static int go_to_sts = 2131887140;

    public static int goal = 2131887145;

    public static int google_api_key = 2131887146;

    public static int google_app_id = 2131887147;

    public static int google_crash_reporting_api_key = 2131887148;

    public static int google_storage_bucket = 2131887149;

    public static int group = 2131887150;

    public static int groupL = 2131887151;

    public static int group_index = 2131887152;

    public static int group_stakes = 2131887153;

    public static int header_v2_deposit_label = 2131887154;

    public static int header_v2_log_in = 2131887155;

    public static int header_v2_register = 2131887156;

    public static int help_online = 2131887159;

    public static int hideL = 2131887160;

    public static int hide_menu = 2131887162;

    public static int history = 2131887163;

    public static int i_like_it = 2131887177;

    public static int info_company_liability = 2131887182;

    public static int insertL = 2131887183;

    public static int insert_cash = 2131887184;

    public static int install_app_info = 2131887185;

    public static int install_update = 2131887186;

    public static int invalid_login = 2131887189;

    public static int invalid_pin = 2131887190;

    public static int it_is_empty_here = 2131887192;

    public static int item_win = 2131887194;

    public static int jump_toD = 2131887195;

    public static int keynum_all_com = 2131887196;

    public static int keynum_all_group = 2131887197;

    public static int keynum_clear = 2131887198;

    public static int keynum_confirm = 2131887199;

    public static int keynum_dec = 2131887200;

    public static int keynum_dec_comma = 2131887201;

    public static int keynum_item_com = 2131887202;

    public static int keynum_item_group = 2131887203;

    public static int keynum_num_00 = 2131887204;

    public static int keynum_num_01 = 2131887205;

    public static int keynum_num_02 = 2131887206;

    public static int keynum_num_03 = 2131887207;

    public static int keynum_num_04 = 2131887208;

    public static int keynum_num_05 = 2131887209;

    public static int keynum_num_06 = 2131887210;

    public static int keynum_num_07 = 2131887211;

    public static int keynum_num_08 = 2131887212;

    public static int keynum_num_09 = 2131887213;

    public static int kiosk_ecoupon_error = 2131887214;

    public static int kiosk_homepage_L = 2131887215;

    public static int kiosk_inactive_button = 2131887216;

    public static int kiosk_inactive_text = 2131887217;

    public static int kiosk_kuponscan = 2131887218;

    public static int kiosk_kuponscan_L = 2131887219;

    public static int kiosk_network_error = 2131887220;

    public static int kiosk_premstat_L = 2131887221;

    public static int kiosk_scan_kupon_dialog_content = 2131887223;

    public static int kiosk_scan_kupon_dialog_tittle_L = 2131887224;

    public static int kiosk_version = 2131887225;

    public static int kiosk_vsportstat_L = 2131887226;

    public static int krupier = 2131887227;

    public static int kurs = 2131887228;

    public static int lang_change = 2131887229;

    public static int language_change_dialog_reset_message = 2131887230;

    public static int later = 2131887231;

    public static int leagues = 2131887232;

    public static int lib_currency = 2131887233;

    public static int lib_msg_001 = 2131887234;

    public static int lib_msg_112 = 2131887235;

    public static int lib_msg_116 = 2131887236;

    public static int lib_msg_191 = 2131887237;

    public static int lib_msg_192 = 2131887238;

    public static int lib_msg_200 = 2131887239;

    public static int lib_msg_212 = 2131887240;

    public static int lib_msg_225 = 2131887241;

    public static int lib_msg_226 = 2131887242;

    public static int lib_msg_243 = 2131887243;

    public static int lib_msg_258 = 2131887244;

    public static int lib_msg_290 = 2131887245;

    public static int lib_msg_291 = 2131887246;

    public static int lib_msg_292 = 2131887247;

    public static int lib_msg_293 = 2131887248;

    public static int lib_msg_294 = 2131887249;

    public static int lib_msg_295 = 2131887250;

    public static int lib_msg_296 = 2131887251;

    public static int lib_msg_301 = 2131887252;

    public static int lib_msg_304 = 2131887253;

    public static int lib_msg_305 = 2131887254;

    public static int lib_msg_306 = 2131887255;

    public static int lib_msg_307 = 2131887256;

    public static int lib_msg_308 = 2131887257;

    public static int lib_msg_309 = 2131887258;

    public static int lib_msg_310 = 2131887259;

    public static int lib_msg_313 = 2131887260;

    public static int lib_msg_318 = 2131887261;

    public static int lib_msg_333 = 2131887262;

    public static int lib_msg_336 = 2131887263;

    public static int lib_msg_339 = 2131887264;

    public static int lib_msg_340 = 2131887265;

    public static int lib_msg_560_ako = 2131887266;

    public static int lib_msg_560_combi = 2131887267;

    public static int lib_msg_561 = 2131887268;

    public static int lib_msg_562 = 2131887269;

    public static int lib_msg_bet_append_money = 2131887270;

    public static int lib_msg_bet_blocked_account = 2131887271;

    public static int lib_msg_bet_items_empty = 2131887272;

    public static int lib_msg_bet_lack_money = 2131887273;

    public static int lib_msg_bet_value_empty = 2131887274;

    public static int lib_msg_bet_value_max = 2131887275;

    public static int lib_msg_bet_value_max_dynamic = 2131887276;

    public static int lib_msg_bet_value_min = 2131887277;

    public static int lib_msg_betting_dead_plate = 2131887278;

    public static int lib_msg_ip_not_whitelisted = 2131887279;

    public static int lib_msg_server_is_servicing = 2131887280;

    public static int lib_msg_ticket_error_universal = 2131887281;

    public static int lib_msg_ticket_is_accepted = 2131887282;

    public static int lib_oppty_name_def = 2131887283;

    public static int lib_server_url_api = 2131887284;

    public static int lib_server_url_ping = 2131887285;

    public static int lib_server_url_socket_api = 2131887286;

    public static int lib_server_url_socket_io = 2131887287;

    public static int lib_store_name = 2131887289;

    public static int light_bet_dialog_stwka = 2131887290;

    public static int light_bet_dialog_tittle = 2131887291;

    public static int light_bet_disable = 2131887292;

    public static int light_bet_enable = 2131887293;

    public static int light_bet_enable_confirmL = 2131887294;

    public static int light_bet_enable_content = 2131887295;

    public static int list_empty_observed = 2131887296;

    public static int list_empty_observed_kiosk = 2131887297;

    public static int list_is_empty = 2131887298;

    public static int list_is_empty1 = 2131887299;

    public static int list_is_empty2 = 2131887300;

    public static int list_is_empty_esport = 2131887301;

    public static int live = 2131887302;

    public static int liveL = 2131887303;

    public static int liveL_compose_dashboard = 2131887304;

    public static int liveL_dashboard = 2131887305;

    public static int live_engL = 2131887323;

    public static int live_now = 2131887339;

    public static int live_odds_kiosk_mode = 2131887340;

    public static int live_offer_new = 2131887341;

    public static int loading = 2131887345;

    public static int loading_ticket_detail = 2131887347;

    public static int lobby = 2131887348;

    public static int location_is_not_permitted_both_app_and_settings_dialog_content = 2131887349;

    public static int location_is_not_permitted_both_app_and_settings_dialog_content_1_point = 2131887350;

    public static int location_is_not_permitted_both_app_and_settings_dialog_content_2_point = 2131887351;

    public static int location_is_not_permitted_both_app_and_settings_dialog_title = 2131887352;

    public static int location_is_not_permitted_dialog_cancel = 2131887353;

    public static int location_is_not_permitted_in_app_dialog_content = 2131887354;

    public static int location_is_not_permitted_in_app_dialog_title = 2131887355;

    public static int log_in = 2131887359;

    public static int logging = 2131887360;

    public static int loginYouL = 2131887361;

    public static int login_and_play = 2131887362;

    public static int login_any_error = 2131887363;

    public static int login_canceled = 2131887373;

    public static int login_exceeded_count = 2131887374;

    public static int login_exceeded_count_header = 2131887375;

    public static int login_exceeded_count_with_time = 2131887376;

    public static int login_geoblocked = 2131887377;

    public static int login_incomplete = 2131887378;

    public static int login_insert_pin = 2131887379;

    public static int login_pin_error_repeat = 2131887380;

    public static int login_set_pin = 2131887381;

    public static int login_set_pin_confirm = 2131887382;

    public static int login_set_pin_error_mismatch = 2131887383;

    public static int login_set_pin_error_none = 2131887384;

    public static int login_set_pin_error_repeat = 2131887385;

    public static int login_set_pin_insert = 2131887386;

    public static int loging = 2131887404;

    public static int loging_dots = 2131887405;

    public static int logout = 2131887407;

    public static int logout_text = 2131887408;

    public static int loss_clean = 2131887409;

    public static int main_filter = 2131887410;

    public static int make_offer = 2131887413;

    public static int mark_read = 2131887414;

    public static int match = 2131887415;

    public static int match_bet_builder = 2131887416;

    public static int match_delay = 2131887417;

    public static int match_ended = 2131887418;

    public static int match_finish = 2131887419;

    public static int match_hit_day = 2131887420;

    public static int match_start = 2131887421;

    public static int match_super_offert = 2131887422;

    public static int matches = 2131887423;

    public static int matches_lite = 2131887424;

    public static int max_win_text = 2131887445;

    public static int max_win_text_combi = 2131887446;

    public static int max_win_text_coupon = 2131887447;

    public static int max_win_text_link = 2131887448;

    public static int maxikombiL = 2131887449;

    public static int maxikombiNTC = 2131887450;

    public static int maxikombiS = 2131887451;

    public static int maybe_later = 2131887452;

    public static int maybe_payout = 2131887453;

    public static int maybe_payout1 = 2131887454;

    public static int maybe_payoutL = 2131887455;

    public static int maybe_winL = 2131887456;

    public static int menu = 2131887497;

    public static int menu_app_version = 2131887498;

    public static int menu_copyright = 2131887499;

    public static int menu_online_help = 2131887500;

    public static int messages = 2131887501;

    public static int min = 2131887503;

    public static int min_payout_amount = 2131887504;

    public static int min_ver_boot_title = 2131887505;

    public static int min_ver_confirm = 2131887506;

    public static int min_ver_reject = 2131887507;

    public static int min_ver_text = 2131887508;

    public static int minute_short = 2131887509;

    public static int msg_minimal_odd_for_bet = 2131887535;

    public static int multiwinL = 2131887571;

    public static int multiwin_about = 2131887572;

    public static int multiwin_about_regulations = 2131887573;

    public static int multiwin_about_subtitle = 2131887574;

    public static int multiwin_about_text_subtitle_1 = 2131887575;

    public static int multiwin_about_text_subtitle_2 = 2131887576;

    public static int multiwin_about_text_subtitle_3 = 2131887577;

    public static int multiwin_about_text_title_1 = 2131887578;

    public static int multiwin_about_text_title_2 = 2131887579;

    public static int multiwin_about_text_title_3 = 2131887580;

    public static int multiwin_about_title = 2131887581;

    public static int multiwin_bet_and_play = 2131887582;

    public static int multiwin_bet_per_coupon = 2131887583;

    public static int multiwin_how_to = 2131887584;

    public static int multiwin_info_dialog_desription = 2131887585;

    public static int multiwin_info_dialog_title = 2131887586;

    public static int multiwin_info_msg = 2131887587;

    public static int multiwin_max_split_count_reached = 2131887588;

    public static int multiwin_max_split_per_coupon = 2131887589;

    public static int multiwin_max_win = 2131887590;

    public static int multiwin_max_win_bold = 2131887591;

    public static int multiwin_number_of_coupons = 2131887592;

    public static int multiwin_onboardinbg_header = 2131887593;

    public static int multiwin_onboarding_back = 2131887594;

    public static int multiwin_onboarding_confirm = 2131887595;

    public static int multiwin_onboarding_description_1 = 2131887596;

    public static int multiwin_onboarding_description_2 = 2131887597;

    public static int multiwin_onboarding_description_3 = 2131887598;

    public static int multiwin_onboarding_description_4 = 2131887599;

    public static int multiwin_onboarding_next = 2131887600;

    public static int multiwin_onboarding_regulations = 2131887601;

    public static int multiwin_onboarding_regulations_link = 2131887602;

    public static int multiwin_onboarding_skip = 2131887603;

    public static int multiwin_onboarding_title_1 = 2131887604;

    public static int multiwin_onboarding_title_2 = 2131887605;

    public static int multiwin_onboarding_title_3 = 2131887606;

    public static int multiwin_onboarding_title_4 = 2131887607;

    public static int multiwin_possible_win = 2131887608;

    public static int multiwin_possible_win_higher_than_split_max_winnings = 2131887609;

    public static int multiwin_split_coupon = 2131887610;

    public static int multiwin_split_winnings_too_low = 2131887611;

    public static int multiwin_split_winnings_too_low_bold = 2131887612;

    public static int multiwin_total_bet = 2131887613;

    public static int multiwin_total_pay = 2131887614;

    public static int my_account = 2131887615;

    public static int my_account_complete_data = 2131887616;

    public static int my_account_deposit = 2131887617;

    public static int my_account_duration_of_current_session = 2131887618;

    public static int my_account_financial_operation = 2131887619;

    public static int my_account_financial_operation_info = 2131887620;

    public static int my_account_invite_friend = 2131887621;

    public static int my_account_invite_friend_info = 2131887622;

    public static int my_account_log_out = 2131887623;

    public static int my_account_my_bonuses = 2131887624;

    public static int my_account_my_coupons = 2131887625;

    public static int my_account_my_coupons_info = 2131887626;

  }
}
