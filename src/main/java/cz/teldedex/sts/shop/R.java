package cz.teldedex.sts.shop;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int bg_app = 2131099838;
        public static int black = 2131099842;
        public static int colorBlack = 2131099884;
        public static int colorGreen = 2131099888;
        public static int colorRed = 2131099892;
        public static int gray = 2131100041;
        public static int grayDark = 2131100042;
        public static int keynum_dark_normal = 2131100056;
        public static int keynum_dark_press = 2131100057;
        public static int lightgray = 2131100063;
        public static int orange_light_02_gradient_end = 2131100249;
        public static int orange_light_02_gradient_start = 2131100250;
        public static int orange_light_02_line_left = 2131100251;
        public static int side_bg_light = 2131100294;
        public static int tabBlue = 2131100309;
        public static int tabBlueLight = 2131100310;
        public static int tab_separ = 2131100312;
        public static int text_white = 2131100316;
        public static int white = 2131100351;
    }

    public static final class dimen {
        private dimen() {}

        public static int frame_corners_radius = 2131165553;
        public static int frame_line_strength = 2131165555;
        public static int keynum_row_height = 2131165578;
        public static int nild = 2131165921;
        public static int space = 2131166044;
        public static int space_10 = 2131166045;
        public static int space_120 = 2131166046;
        public static int space_16 = 2131166047;
        public static int space_20 = 2131166048;
        public static int space_26 = 2131166049;
        public static int space_30 = 2131166050;
        public static int space_40 = 2131166052;
        public static int space_50 = 2131166053;
        public static int space_60 = 2131166054;
        public static int space_70 = 2131166055;
        public static int space_90 = 2131166056;
        public static int text_13 = 2131166080;
        public static int text_14_dp = 2131166081;
        public static int text_15 = 2131166082;
        public static int text_17 = 2131166084;
        public static int text_20 = 2131166085;
        public static int text_23 = 2131166086;
        public static int text_26 = 2131166087;
        public static int text_29 = 2131166088;
        public static int top_bar_height = 2131166099;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_tab_button_enable = 2131231310;
        public static int bg_tab_button_selector = 2131231311;
        public static int bg_tab_ping_no = 2131231312;
        public static int cg_button_orange_light_02_normal = 2131231334;
        public static int cg_button_orange_light_02_press = 2131231335;
        public static int ic_app_logo = 2131231547;
        public static int ic_back_white_64 = 2131231559;
        public static int icon_back = 2131231962;
        public static int icon_dialog_cancel = 2131231977;
        public static int icon_dots = 2131231981;
        public static int icon_refresh = 2131232025;
        public static int logo2 = 2131232093;
        public static int pg_blue_light_01_rect_norm = 2131232226;
        public static int selector_cg_button_orange_light_02 = 2131232241;
        public static int selector_kenum_blue_dark = 2131232246;
    }

    public static final class id {
        private id() {}

        public static int allOffersButton = 2131361930;
        public static int backButton = 2131361963;
        public static int contentView = 2131362193;
        public static int dialogTitle = 2131362492;
        public static int dialog_confirm_button = 2131362502;
        public static int dialog_progress_text = 2131362511;
        public static int keynumBackButton = 2131362932;
        public static int keynumNum00Button = 2131362946;
        public static int keynumNum01Button = 2131362947;
        public static int keynumNum02Button = 2131362948;
        public static int keynumNum03Button = 2131362949;
        public static int keynumNum04Button = 2131362950;
        public static int keynumNum05Button = 2131362951;
        public static int keynumNum06Button = 2131362952;
        public static int keynumNum07Button = 2131362953;
        public static int keynumNum08Button = 2131362954;
        public static int keynumNum09Button = 2131362955;
        public static int kiosk_pin_dialog_close_panel = 2131362973;
        public static int kiosk_pin_dialog_exit_button = 2131362974;
        public static int kiosk_pin_dialog_nummber_panel = 2131362975;
        public static int kiosk_pin_dialog_ok_button = 2131362976;
        public static int kiosk_pin_dialog_reset_button = 2131362977;
        public static int kiosk_pin_dialog_settings_button = 2131362978;
        public static int logoButton = 2131363178;
        public static int nextDaysButton = 2131363409;
        public static int progress = 2131363621;
        public static int progressIcon = 2131363623;
        public static int progressPanel = 2131363625;
        public static int progressText = 2131363626;
        public static int progressWhell = 2131363627;
        public static int resultsButton = 2131363665;
        public static int slider_panel = 2131363838;
        public static int statisticButton = 2131363894;
        public static int tab_ping_no = 2131363928;
        public static int tab_ping_ok = 2131363929;
        public static int text_kiosk_pindialog_message = 2131364041;
        public static int textview_address = 2131364093;
        public static int textview_boot_version = 2131364114;
        public static int textview_branchid = 2131364115;
        public static int textview_charging = 2131364119;
        public static int textview_ip = 2131364138;
        public static int textview_kiosk_version = 2131364139;
        public static int textview_ssid = 2131364153;
        public static int todayButton = 2131364217;
        public static int tomorrowButton = 2131364220;
        public static int topBarPanel = 2131364230;
        public static int webview_panel = 2131364470;
    }

    public static final class layout {
        private layout() {}

        public static int keynum_divide_hor = 2131558833;
        public static int keynum_divide_ver = 2131558834;
        public static int keynum_pin_digit_panel = 2131558837;
        public static int kiosk_inactive_dialog = 2131558838;
        public static int kiosk_pin_dialog = 2131558839;
        public static int offer_file_page = 2131558962;
        public static int offer_web_page = 2131558963;
        public static int progress_panel = 2131559007;
        public static int screen_form = 2131559011;
        public static int tab_logo = 2131559020;
        public static int tab_panel = 2131559021;
    }

    public static final class string {
        private string() {}

        public static int all_offers = 2131886133;
        public static int app_name = 2131886149;
        public static int app_version = 2131886150;
        public static int betterystatus = 2131886402;
        public static int branchid = 2131886459;
        public static int download = 2131886899;
        public static int exitL = 2131886942;
        public static int internet_error = 2131887187;
        public static int internet_error_tab = 2131887188;
        public static int invalid_pin = 2131887190;
        public static int ipaddress = 2131887191;
        public static int keynum_clear = 2131887198;
        public static int keynum_confirm = 2131887199;
        public static int keynum_dec = 2131887200;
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
        public static int kiosk_inactive_button = 2131887216;
        public static int kiosk_inactive_text = 2131887217;
        public static int kiosk_reset_button_message = 2131887222;
        public static int kiosk_version = 2131887225;
        public static int loading = 2131887345;
        public static int next_days = 2131887696;
        public static int pin = 2131887851;
        public static int powr_t = 2131887872;
        public static int reset_branchL = 2131887947;
        public static int results = 2131887966;
        public static int screen_unlocked = 2131888057;
        public static int settingsL = 2131888093;
        public static int ssid = 2131888156;
        public static int statistic = 2131888170;
        public static int today = 2131888298;
        public static int tomorrow = 2131888300;
        public static int unlock = 2131888350;
        public static int unpack = 2131888352;
    }

    public static final class style {
        private style() {}

        public static int full_screen_dialog = 2131952517;
        public static int keynum_blue_dark_button = 2131952520;
        public static int keynum_row_layout = 2131952521;
        public static int text_white_normal = 2131952543;
    }
}
