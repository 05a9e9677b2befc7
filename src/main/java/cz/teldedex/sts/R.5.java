package cz.teldedex.sts;

public final class R {
  public static final class mipmap {
    public static int _new_ic_launcher=0x7f0f0000;

    public static int _new_ic_launcher_round=0x7f0f0001;

    private mipmap() {}
  }

  public static final class plurals {
    public static int coupons_plulars=0x7f100004;

    public static int days=0x7f100005;

    public static int days_left=0x7f100006;

    private plurals() {}
  }

  public static final class raw {
    public static int ai_reko_wave_v3=0x7f110000;

    public static int betgames_welcome_modal=0x7f110016;

    public static int notify_kibice=0x7f11001b;

    public static int onboarding=0x7f11001c;

    public static int progress_bar=0x7f11001d;

    public static int sts_notification=0x7f11001f;

    public static int virtual_sports_welcome_modal=0x7f110021;

    private raw() {}
  }

  public static final class string {
    public static int _new_bet_change_dialog_title=0x7f120000;

    public static int _new_network_disable=0x7f120001;

    public static int _new_pin_unlock_info=0x7f120002;

    public static int _new_pin_unlock_tittle=0x7f120003;

    public static int accepted_status=0x7f120023;

    public static int account_number=0x7f120024;

    public static int add_coupon=0x7f120025;

    public static int add_couponL=0x7f120026;

    public static int add_credit_for_bet=0x7f120027;

    public static int add_deposit=0x7f120028;

    public static int ai_recommendations_bad_idea=0x7f120029;

    public static int ai_recommendations_button=0x7f12002a;

    public static int ai_recommendations_description=0x7f12002b;

    public static int ai_recommendations_footer=0x7f12002c;

    public static int ai_recommendations_good_idea=0x7f12002d;

    public static int ai_recommendations_title=0x7f12002e;

    public static int ai_recommendations_toast_header=0x7f12002f;

    public static int ai_recommendations_toast_message=0x7f120030;

    public static int ako=0x7f120031;

    public static int all=0x7f120032;

    public static int allL=0x7f120033;

    public static int all_course=0x7f120034;

    public static int all_sports=0x7f120036;

    public static int all_sports_screen_label=0x7f120037;

    public static int all_sports_section_actual=0x7f120038;

    public static int all_sports_section_favorite=0x7f120039;

    public static int all_sports_section_other=0x7f12003a;

    public static int all_sports_section_popular=0x7f12003b;

    public static int amount=0x7f12003c;

    public static int amountL1=0x7f12003d;

    public static int amount_to_transfer=0x7f12003e;

    public static int and=0x7f12003f;

    public static int and_others=0x7f120040;

    public static int app_err_permission_camera=0x7f120042;

    public static int app_err_permission_location=0x7f120043;

    public static int app_err_permission_storage=0x7f120044;

    public static int app_name=0x7f120045;

    public static int app_version=0x7f120046;

    public static int apply_perm_camera=0x7f120048;

    public static int apply_perm_storage=0x7f120049;

    public static int appsflyer_dev_key=0x7f12004a;

    public static int automatically=0x7f12004b;

    public static int available_mobilestspl=0x7f12004c;

    public static int back_to_coupon=0x7f12004d;

    public static int bad_payout_password=0x7f12004e;

    public static int bad_payout_pin=0x7f12004f;

    public static int bad_pin_entered=0x7f120050;

    public static int bakarat=0x7f120051;

    public static int bank_account=0x7f120052;

    public static int bet_1=0x7f120053;

    public static int bet_2_4=0x7f120054;

    public static int bet_5_x=0x7f120055;

    public static int bet_and_play=0x7f120056;

    public static int bet_and_play_coupons=0x7f120057;

    public static int bet_currency=0x7f120058;

    public static int bet_low_credit=0x7f12005c;

    public static int bet_low_credit_content=0x7f12005d;

    public static int bet_method_content_1=0x7f12005e;

    public static int bet_method_content_2=0x7f12005f;

    public static int bet_method_content_3=0x7f120060;

    public static int bet_method_input_text=0x7f120061;

    public static int bet_method_tittle=0x7f120062;

    public static int bet_method_tittle_1=0x7f120063;

    public static int bet_method_tittle_2=0x7f120064;

    public static int bet_method_tittle_3=0x7f120065;

    public static int bet_value=0x7f120066;

    public static int bet_value_cap=0x7f120067;

    public static int betbooster=0x7f120068;

    public static int betbooster_all_cards_disabled=0x7f120069;

    public static int betbooster_card_index=0x7f12006a;

    public static int betgames=0x7f12007a;

    public static int betgames_bonus_error=0x7f12007c;

    public static int betgames_bonus_warning=0x7f12007d;

    public static int betgames_coupon=0x7f12007f;

    public static int betgames_new=0x7f120085;

    public static int betgames_sound_message=0x7f12008e;

    public static int bets_new=0x7f1200a7;

    public static int bets_new_text_based=0x7f1200a8;

    public static int betslip_conflict_dialog_box_header=0x7f1200bb;

    public static int betslip_conflict_dialog_box_list_1=0x7f1200bc;

    public static int betslip_conflict_dialog_box_list_2=0x7f1200bd;

    public static int betslip_conflict_dialog_box_list_3=0x7f1200be;

    public static int betslip_conflict_dialog_confirm_button_text=0x7f1200bf;

    public static int betslip_conflict_dialog_dot_list_1=0x7f1200c0;

    public static int betslip_conflict_dialog_dot_list_2=0x7f1200c1;

    public static int betslip_conflict_dialog_dot_list_header=0x7f1200c2;

    public static int betslip_conflict_dialog_info_header=0x7f1200c3;

    public static int betslip_message_pin_ticket_error_body=0x7f1200f7;

    public static int betslip_message_pin_ticket_ready_body=0x7f1200f8;

    public static int betslip_message_pin_ticket_ready_button=0x7f1200f9;

    public static int betslip_message_pin_ticket_ready_heading=0x7f1200fa;

    public static int betslip_message_pin_ticket_success_body=0x7f1200fb;

    public static int betslip_warning_no_selected_item_on_ticket=0x7f120141;

    public static int betting_create_ticket=0x7f120143;

    public static int betting_resolve_ticket_1=0x7f120144;

    public static int betting_resolve_ticket_2=0x7f120145;

    public static int bewareL=0x7f120146;

    public static int bg_place_bets=0x7f120147;

    public static int bg_please_check=0x7f120148;

    public static int bg_please_wait=0x7f120149;

    public static int biometric_sheet_activate_confirm=0x7f120159;

    public static int biometric_sheet_activate_subtitle=0x7f12015a;

    public static int biometric_sheet_activate_title=0x7f12015b;

    public static int biometric_sheet_dismiss=0x7f12015c;

    public static int biometric_sheet_info_confirm=0x7f12015d;

    public static int biometric_sheet_info_subtitle=0x7f12015e;

    public static int biometric_sheet_info_title=0x7f12015f;

    public static int biometric_sheet_turn_on_confirm=0x7f120160;

    public static int biometric_sheet_turn_on_subtitle=0x7f120161;

    public static int biometric_sheet_turn_on_title=0x7f120162;

    public static int blank=0x7f120163;

    public static int bonusL=0x7f120164;

    public static int bonus_added_to_deposit=0x7f120165;

    public static int bonus_turnover_finish=0x7f12016c;

    public static int bonus_turnover_in_progress=0x7f12016d;

    public static int bonus_turnover_rules=0x7f12016e;

    public static int bonus_turnover_rules_content=0x7f12016f;

    public static int bonuse_serie=0x7f120170;

    public static int bottom_nav_app3_games=0x7f120171;

    public static int bottom_nav_chat=0x7f120172;

    public static int bottom_nav_games=0x7f120173;

    public static int bottom_nav_home=0x7f120174;

    public static int bottom_nav_live=0x7f120175;

    public static int bottom_nav_menu=0x7f120176;

    public static int bottom_nav_my_bets=0x7f120177;

    public static int bottom_nav_sports=0x7f120178;

    public static int branchid=0x7f12017b;

    public static int btn_safebet=0x7f12017c;

    public static int calendar=0x7f12017d;

    public static int calkowita_stawkaL=0x7f12017e;

    public static int cancel=0x7f120186;

    public static int cancel1L=0x7f120187;

    public static int cancel2=0x7f120188;

    public static int cannot_open_file_chhoser=0x7f120189;

    public static int cant_send_email=0x7f12018a;

    public static int cant_share_files=0x7f12018b;

    public static int cash_out=0x7f12018c;

    public static int cash_outL=0x7f12018d;

    public static int cash_out_name=0x7f12018e;

    public static int cashout_dialog_check=0x7f12018f;

    public static int cashout_dialog_finish_change_value=0x7f120190;

    public static int cashout_dialog_finish_failure=0x7f120191;

    public static int cashout_dialog_finish_success=0x7f120192;

    public static int cashout_dialog_progress=0x7f120193;

    public static int cashout_dialog_title=0x7f120194;

    public static int cashout_fallback=0x7f120197;

    public static int cashout_unavailable=0x7f1201a5;

    public static int cashout_v2_error_changed_value=0x7f1201a6;

    public static int cashout_v2_error_unavailable=0x7f1201a7;

    public static int cashout_v2_info_changed_value=0x7f1201a8;

    public static int cashout_v2_main_accept_changes_description=0x7f1201a9;

    public static int cashout_v2_main_cancel=0x7f1201aa;

    public static int cashout_v2_main_confirm=0x7f1201ab;

    public static int cashout_v2_main_confirm_unavailable=0x7f1201ac;

    public static int cashout_v2_main_description=0x7f1201ad;

    public static int cashout_v2_main_reccomendation=0x7f1201ae;

    public static int cashout_v2_success_continue=0x7f1201af;

    public static int cashout_v2_success_text_bonus=0x7f1201b0;

    public static int cashout_v2_success_text_deposit=0x7f1201b1;

    public static int cashout_v2_success_text_redirect=0x7f1201b2;

    public static int cashout_v2_success_value=0x7f1201b3;

    public static int cashout_v2_title=0x7f1201b4;

    public static int change_accountL=0x7f1201b5;

    public static int change_cart=0x7f1201b6;

    public static int change_passwordL=0x7f1201b7;

    public static int change_password_dialog=0x7f1201b8;

    public static int change_to_bonus=0x7f1201b9;

    public static int change_to_depozit=0x7f1201ba;

    public static int chat=0x7f1201be;

    public static int chat_live=0x7f1201bf;

    public static int chat_main=0x7f1201c0;

    public static int chat_main_full=0x7f1201c1;

    public static int chat_match_full=0x7f1201c2;

    public static int chat_prem=0x7f1201c3;

    public static int check=0x7f1201c4;

    public static int check_new_message=0x7f1201c5;

    public static int check_new_messages=0x7f1201c6;

    public static int choose_coupons=0x7f1201c8;

    public static int choose_filters=0x7f1201c9;

    public static int choose_filters_sport=0x7f1201ca;

    public static int choose_match=0x7f1201cb;

    public static int choose_vs=0x7f1201cc;

    public static int clarity_project_id=0x7f1201cd;

    public static int clear=0x7f1201ce;

    public static int clearL=0x7f1201cf;

    public static int clear_all_e_coupons=0x7f1201d0;

    public static int clear_ecouponsL=0x7f1201d1;

    public static int clear_items=0x7f1201d2;

    public static int close=0x7f1201d4;

    public static int close_e_coupon=0x7f1201d6;

    public static int cofnij_L=0x7f1201d8;

    public static int collision_dialog_tittle=0x7f1201d9;

    public static int com_crashlytics_android_build_id=0x7f1201da;

    public static int combiL=0x7f1201f2;

    public static int combi_1=0x7f1201f3;

    public static int combi_2_4=0x7f1201f4;

    public static int combi_5_x=0x7f1201f5;

    public static int combi_err_tiitle=0x7f1201f6;

    public static int combi_wager_tiitle=0x7f1201f7;

    public static int combination=0x7f1201f8;

    public static int combination_stakes=0x7f1201f9;

    public static int coming=0x7f1201fa;

    public static int comingL=0x7f1201fb;

    public static int compay_text=0x7f12020e;

    public static int components_preview=0x7f12020f;

    public static int confirm1L=0x7f120210;

    public static int confirm_logout=0x7f120212;

    public static int conflicted_items_error=0x7f120213;

    public static int conflicted_items_link=0x7f120214;

    public static int contact_usL=0x7f120216;

    public static int continue_new_version=0x7f120217;

    public static int copy_count_info_bar=0x7f120218;

    public static int copy_count_info_bar_1=0x7f120219;

    public static int copy_count_info_bar_5=0x7f12021a;

    public static int copy_count_info_bar_6=0x7f12021b;

    public static int copy_count_info_toast=0x7f12021c;

    public static int copy_coupon=0x7f12021d;

    public static int copy_coupon_menu=0x7f12021e;

    public static int copy_dialog_clear_and_ok=0x7f12021f;

    public static int copy_dialog_tittle=0x7f120220;

    public static int copy_number_info_bar=0x7f120221;

    public static int copy_to_coupon=0x7f120222;

    public static int couponL=0x7f120224;

    public static int coupon_accept=0x7f120225;

    public static int coupon_accept_change_higher=0x7f120226;

    public static int coupon_accept_to_high=0x7f120227;

    public static int coupon_bet_rejected=0x7f120228;

    public static int coupon_betsafe_hit_day=0x7f120229;

    public static int coupon_betsafe_off=0x7f12022a;

    public static int coupon_betsafe_rejected=0x7f12022b;

    public static int coupon_betting_accepted=0x7f12022c;

    public static int coupon_betting_accepted_fast=0x7f12022d;

    public static int coupon_betting_error=0x7f12022e;

    public static int coupon_clear=0x7f12022f;

    public static int coupon_clear_all=0x7f120230;

    public static int coupon_close=0x7f120231;

    public static int coupon_combi_1=0x7f120232;

    public static int coupon_combi_count_bet=0x7f120233;

    public static int coupon_combi_groupL=0x7f120234;

    public static int coupon_combi_group_bets=0x7f120235;

    public static int coupon_combi_header_1=0x7f120236;

    public static int coupon_combi_header_2=0x7f120237;

    public static int coupon_combi_header_3=0x7f120238;

    public static int coupon_combi_item=0x7f120239;

    public static int coupon_combi_title=0x7f12023a;

    public static int coupon_combi_txt=0x7f12023b;

    public static int coupon_course_sumL=0x7f12023c;

    public static int coupon_error_max_items=0x7f12023d;

    public static int coupon_error_temp_account=0x7f12023e;

    public static int coupon_errr_collision=0x7f12023f;

    public static int coupon_footer_info=0x7f120240;

    public static int coupon_info_bet=0x7f120241;

    public static int coupon_info_desc_1=0x7f120242;

    public static int coupon_info_desc_2=0x7f120243;

    public static int coupon_info_from_to=0x7f120244;

    public static int coupon_info_star_1=0x7f120245;

    public static int coupon_info_star_2=0x7f120246;

    public static int coupon_info_title=0x7f120247;

    public static int coupon_info_title_multiwin=0x7f120248;

    public static int coupon_liveL=0x7f120249;

    public static int coupon_max_winning_text=0x7f12024a;

    public static int coupon_msg_accept_error=0x7f12024b;

    public static int coupon_msg_max_win=0x7f12024c;

    public static int coupon_msg_max_win_error=0x7f12024d;

    public static int coupon_msg_progress=0x7f12024e;

    public static int coupon_multiwininfo_column_header1=0x7f12024f;

    public static int coupon_multiwininfo_column_header2=0x7f120250;

    public static int coupon_multiwininfo_column_header3=0x7f120251;

    public static int coupon_multiwininfo_description=0x7f120252;

    public static int coupon_multiwininfo_live_message=0x7f120253;

    public static int coupon_multiwininfo_number_of_coupons=0x7f120254;

    public static int coupon_multiwininfo_summary_totalwin=0x7f120255;

    public static int coupon_multiwininfo_summary_totalwin_live=0x7f120256;

    public static int coupon_multiwininfo_title=0x7f120257;

    public static int coupon_no_active_bet=0x7f120258;

    public static int coupon_notify_enable=0x7f120259;

    public static int coupon_odds_accept_btn_txt=0x7f12025a;

    public static int coupon_odds_accept_desc=0x7f12025b;

    public static int coupon_odds_accept_title=0x7f12025c;

    public static int coupon_odds_colision_dialog_text=0x7f12025d;

    public static int coupon_odds_colision_dialog_title=0x7f12025e;

    public static int coupon_odds_special_dialog_text=0x7f12025f;

    public static int coupon_odds_special_dialog_title=0x7f120260;

    public static int coupon_page_desc=0x7f120261;

    public static int coupon_page_desc_for_ecoupon=0x7f120262;

    public static int coupon_page_desc_multiwin=0x7f120263;

    public static int coupon_page_ecoupon_title=0x7f120264;

    public static int coupon_page_ecoupon_unlogged_user=0x7f120265;

    public static int coupon_page_open_ecoupon=0x7f120266;

    public static int coupon_page_title=0x7f120267;

    public static int coupon_page_title_multiwin=0x7f120268;

    public static int coupon_premL=0x7f120269;

    public static int coupon_prematchL=0x7f12026a;

    public static int coupon_refresh_text=0x7f12026b;

    public static int coupon_settings_text1=0x7f12026c;

    public static int coupon_settings_text10=0x7f12026d;

    public static int coupon_settings_text11=0x7f12026e;

    public static int coupon_settings_text12=0x7f12026f;

    public static int coupon_settings_text13=0x7f120270;

    public static int coupon_settings_text14=0x7f120271;

    public static int coupon_settings_text15=0x7f120272;

    public static int coupon_settings_text16=0x7f120273;

    public static int coupon_settings_text17=0x7f120274;

    public static int coupon_settings_text2=0x7f120275;

    public static int coupon_settings_text3=0x7f120276;

    public static int coupon_settings_text4=0x7f120277;

    public static int coupon_settings_text5=0x7f120278;

    public static int coupon_settings_text6=0x7f120279;

    public static int coupon_settings_text7=0x7f12027a;

    public static int coupon_settings_text8=0x7f12027b;

    public static int coupon_settings_text9=0x7f12027c;

    public static int coupon_share=0x7f12027d;

    public static int coupon_stake_change_accept=0x7f12027e;

    public static int coupon_stake_change_description=0x7f12027f;

    public static int coupon_stake_change_error=0x7f120280;

    public static int coupon_stake_change_title=0x7f120281;

    public static int coupon_total_payL=0x7f120282;

    public static int coupon_turn_notify_1=0x7f120283;

    public static int coupon_turn_notify_2=0x7f120284;

    public static int coupon_winning_info=0x7f120285;

    public static int coupon_zl=0x7f120286;

    public static int courseL=0x7f120287;

    public static int course_sumL=0x7f120288;

    public static int createEcouponLM=0x7f120289;

    public static int create_acount=0x7f12028a;

    public static int creating_ecoupon=0x7f12028b;

    public static int current_password=0x7f12028c;

    public static int custombet_conflict_general=0x7f12028d;

    public static int custombet_conflict_header=0x7f12028e;

    public static int custombet_conflict_invalid_combination=0x7f12028f;

    public static int custombet_conflict_replace_cancel=0x7f120290;

    public static int custombet_conflict_replace_confirm=0x7f120291;

    public static int custombet_conflict_replace_header=0x7f120292;

    public static int custombet_conflict_replace_text=0x7f120293;

    public static int custombet_error_close=0x7f120294;

    public static int custombet_error_event_not_found=0x7f120295;

    public static int custombet_error_header_cannot_add=0x7f120296;

    public static int custombet_error_header_generic=0x7f120297;

    public static int custombet_error_invalid_combination=0x7f120298;

    public static int custombet_error_invalid_odd_ids=0x7f120299;

    public static int custombet_error_nonexistent_odds=0x7f12029a;

    public static int custombet_error_not_same_match=0x7f12029b;

    public static int custombet_error_odds_changed=0x7f12029c;

    public static int custombet_error_parse_failed=0x7f12029d;

    public static int custombet_error_too_few_odds=0x7f12029e;

    public static int custombet_error_too_many_odds=0x7f12029f;

    public static int custombet_error_too_many_requests=0x7f1202a0;

    public static int custombet_error_unknown_error=0x7f1202a1;

    public static int custombet_examle_header=0x7f1202a2;

    public static int custombet_info_button=0x7f1202a3;

    public static int custombet_info_header=0x7f1202a4;

    public static int custombet_info_link_mask=0x7f1202a5;

    public static int custombet_info_link_prefix=0x7f1202a6;

    public static int custombet_info_section_1=0x7f1202a7;

    public static int custombet_info_section_2=0x7f1202a8;

    public static int custombet_info_section_3=0x7f1202a9;

    public static int custombet_info_section_4=0x7f1202aa;

    public static int custombet_info_section_5=0x7f1202ab;

    public static int custombet_info_section_6=0x7f1202ac;

    public static int custombet_info_section_7=0x7f1202ad;

    public static int dashboard_match_infonumber_sharp=0x7f1202ae;

    public static int dashboard_recalculate=0x7f1202af;

    public static int dashboard_variant=0x7f1202b0;

    public static int data_environment=0x7f1202b1;

    public static int date_of_bet=0x7f1202b2;

    public static int date_of_create=0x7f1202b3;

    public static int day_of_week_friday=0x7f1202be;

    public static int day_of_week_monday=0x7f1202bf;

    public static int day_of_week_saturday=0x7f1202c0;

    public static int day_of_week_sunday=0x7f1202c1;

    public static int day_of_week_thursday=0x7f1202c2;

    public static int day_of_week_tuesday=0x7f1202c3;

    public static int day_of_week_wednesday=0x7f1202c4;

    public static int default_web_client_id=0x7f1202c8;

    public static int depositL=0x7f1202c9;

    public static int deposit_combi=0x7f1202ca;

    public static int deposit_combi_n=0x7f1202cb;

    public static int deposit_group=0x7f1202cc;

    public static int deposit_group_n=0x7f1202cd;

    public static int depositeL=0x7f1202ce;
  }
}
