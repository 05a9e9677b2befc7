package cz.teldedex.lib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dividerWidth = 2130968927;

        private attr() {
        }
    }

    public static final class color {
        public static int _new_blue_light = 2131099670;
        public static int _new_blue_light_transparent = 2131099671;
        public static int lib_transparent_half = 2131100060;

        private color() {
        }
    }

    public static final class dimen {
        public static int lib_odd_trend_space = 2131165582;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int _new_ic_arrow_down_red = 2131230907;
        public static int _new_ic_arrow_up_green = 2131230913;
        public static int _new_ic_odd_down = 2131230960;
        public static int _new_ic_odd_up = 2131230961;
        public static int _new_lib_odd_lock = 2131231054;
        public static int ic_disable_32 = 2131231634;
        public static int lib_button_custom_selector = 2131232064;
        public static int lib_listview_item_no_select = 2131232065;
        public static int lib_odd_lock = 2131232066;
        public static int lib_odd_trend_above = 2131232067;
        public static int lib_odd_trend_equal = 2131232068;
        public static int lib_odd_trend_under = 2131232069;

        private drawable() {
        }
    }

    public static final class id {
        public static int libHint_id_res = 2131363142;
        public static int libOddNameLongText = 2131363143;
        public static int libOddValueText = 2131363144;
        public static int libText_id_res = 2131363145;

        private id() {
        }
    }

    public static final class integer {
        public static int lib_credit_info_refresh_interval = 2131427340;
        public static int lib_live_active_ended_minutes_after = 2131427341;
        public static int lib_live_active_start_minutes_after = 2131427342;
        public static int lib_live_active_start_minutes_before = 2131427343;
        public static int lib_load_live_calendar_interval = 2131427344;
        public static int lib_load_live_offer_interval = 2131427345;
        public static int lib_load_prem_offer_interval = 2131427346;
        public static int lib_odd_history_lifetime = 2131427347;
        public static int lib_server_api_tick_interval = 2131427348;

        private integer() {
        }
    }

    public static final class raw {
        public static int data_live = 2131820567;
        public static int data_prem = 2131820568;

        private raw() {
        }
    }

    public static final class string {
        public static int bet_event = 2131886169;
        public static int bet_events = 2131886170;
        public static int bet_events_more = 2131886171;
        public static int bets = 2131886246;
        public static int dev_company = 2131886803;
        public static int dev_contestant = 2131886804;
        public static int dev_contestants = 2131886805;
        public static int dev_dash = 2131886807;
        public static int dev_dateAndTime = 2131886808;
        public static int dev_decimal = 2131886809;
        public static int dev_integer = 2131886810;
        public static int dev_odd_name = 2131886811;
        public static int dev_odd_value = 2131886812;
        public static int dev_oppty_name = 2131886813;
        public static int dev_price = 2131886815;
        public static int dev_regNum = 2131886816;
        public static int dev_score = 2131886817;
        public static int dev_score99 = 2131886818;
        public static int dev_textLong = 2131886828;
        public static int dev_textMiddle = 2131886829;
        public static int dev_textShort = 2131886830;
        public static int dev_ticket_solo = 2131886831;
        public static int dev_time = 2131886832;
        public static int dev_zero = 2131886834;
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
        public static int lib_msg_bet_items_empty = 2131887272;
        public static int lib_msg_bet_value_empty = 2131887274;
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
        public static int lib_ssl_certificat = 2131887288;
        public static int lib_store_name = 2131887289;
        public static int zakonczony = 2131888461;

        private string() {
        }
    }

    public static final class styleable {
        public static int HorizontalListView_android_divider = 1;
        public static int HorizontalListView_android_fadingEdgeLength = 0;
        public static int HorizontalListView_android_requiresFadingEdge = 2;
        public static int HorizontalListView_dividerWidth = 3;
        public static int[] HorizontalListView = {16842976, 16843049, 16843685, 2130968927};

        private styleable() {
        }
    }
}
