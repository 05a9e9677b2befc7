/*
 * Holds the app's shared constants: URLs, millisecond durations, integer codes for events and
 * actions, page identifiers used in deep links, web page and script event names, bet defaults,
 * ticket status strings and a launcher shortcut enum. Nested classes and interfaces group the
 * values by area, and most values are compile-time constants. A few plain static Strings are
 * joined once when the class is initialized, one of them from a SideMenu page name. One static
 * method reads a footer link from the app's loaded data on each call.
 */
package cz.teldedex.sts;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the library Const, so inherited constants and nested types can be reached through this
 * subclass name as well as the ones added here.
 */
public class Const extends cz.teldedex.lib.Const {
    public static final String PACKAGE = "package";
    public static final String APP_PACKAGE_NAME = "cz.teldedex.sts";
    public static final boolean DisableTutorial = true;
    public static final String APP_INSTALL_WWW_URL = "https://android.bookmaker.example/";
    public static final String STATISTIC_KIOSK_URL = "https://stats.bookmaker.example";
    public static final String SPORTRADAR_STAT_URL = "s5.sir.sportradar.com/sts2";
    public static final String KIOSK_STAT_URL = "https://s5.sir.sportradar.com/stsvirtuals/pl";
    /**
     * Durations are in milliseconds: HALF_MINUTE is 30 000, and TWO_HALF_MINUTE is 30 000 × 5 =
     * 150 000, which is two and a half minutes.
     */
    public static final int    HALF_MINUTE = 1000 * 30;
    public static final int    TWO_HALF_MINUTE = 1000 * 30 * 5;
    public static final int    ONE_MINUTE = 1000 * 60;
    /**
     * FIVE_MINUTE is 60 000 × 5 = 300 000 and TEN_MINUTE is 600 000.
     */
    public static final int    FIVE_MINUTE = 1000 * 60 * 5;
    public static final int    TEN_MINUTE = 1000 * 60 * 10;
    public static final int    SECOND = 1000;
    public static final String ONLINE_HELP_LICENSE_ID = "YOUR_LICENSE_ID";
    public static final String CUSTOMBET_TERMS_URL = "https://www.bookmaker.example/userdata/files/regulaminy/regulamin-bet-builder-pl.pdf";
    public static final String MULTIWIN_TERMS_URL = "https://www.bookmaker.example/userdata/files/regulaminy/regulamin-multiwin-pl.pdf";
    public static final String GAME_RULES_URL = "https://www.bookmaker.example/userdata/files/regulaminy/regulamin-zakladow-online.pdf";
    public static final int OLD_KIOSK_REQUEST_CODE = 389;
    public static final String REDIRECT_LINK_URL = "https://redirect.bookmaker.example";
    public static final boolean ENABLE_NEW_SCAN = true;
    public static String PL_STS_BETAPP = "pl-sts-betapp";
    public static String PL_STS_OPEN_PAGE = "://open_page?";
    public static String PL_STS_OPEN_PAGE_SETTINGS = PL_STS_BETAPP + PL_STS_OPEN_PAGE + SideMenu.SETTINGS;
    public static String APPS_FLYER_EXTRA_KEY = "APPS_FLYER_EXTRA_DEEPLINK";
    public static final int OVERLAY_PERMISSION_REQ_CODE = 4545;

    public static final String APP_INFO_URL_PROD = "https://www.bookmaker.example/appinfo";
    /**
     * This is not a stored constant: each call walks App.data.appInfo.links down to the footer
     * link. It therefore works only after that app info is loaded, and a null object anywhere
     * along the chain throws a NullPointerException.
     */
    public static String HOME_FOOTER_URL() {
        return App.data.appInfo.links.getHomeFooter().getLink();
    }

    public static final String KMP_TAG = "KMP: ";

    public static final String REVIEW_EMAIL_TEST = "mobileapp@vendor.example";
    public static final String REVIEW_EMAIL_1 = "contact@bookmaker.example";
    public static final String REVIEW_EMAIL_2 = "mobile@bookmaker.example";

    /**
     * Adds numeric event identifiers to the ones inherited from the library Event class. The class
     * is abstract and holds only constants, so it cannot be instantiated directly.
     */
    public abstract class Event extends cz.teldedex.lib.Const.Event {
        public static final int SIDE_MENU_CLOSED = 1009;
        public static final int PROPAG_REFRESH = 1010;
        public static final int SIDE_MENU_REFRESH = 1011;
        public static final int ESPORT_CONFIG_CHANGE = 1012;
        public static final int AUDIO_CHANGE = 1013;
        public static final int APPSFLYER_DEEPLINK_CHECK = 1014;
        public static final int WINNING_CHECK_TRIGGER = 1015;
        /**
         * The codes in this class are not in order: this block uses 1004–1007 and the block above
         * uses 1009–1015. A new code must be checked against every value here and against the
         * inherited codes.
         */
        public static final int MATCH_FILTER_CHANGE = 1004;
        public static final int HEADER_FAVOURITE_CLICK = 1005;
        public static final int HEADER_ACTION1_CLICK = 1006;
        public static final int HEADER_ACTION2_CLICK = 1007;
    }


    /**
     * Integer identifiers for actions, spread over several ranges: the 900s, the 1000s, 2053 and
     * 6666. Some values also appear in Event (1004 is LEAGUE_DATA_LOAD here and
     * MATCH_FILTER_CHANGE there), so an Action code and an Event code are told apart only by the
     * context that reads them.
     */
    public abstract class Action {
        public static final int SPLASH_INITIAL = 1000;
        public static final int LEAGUE_DATA_LOAD = 1004;
        public static final int SIDE_MENU_REFRESH = 1001;
        public static final int SIDE_MENU_START = 1040;
        public static final int SIDE_MENU_OPEN = 1041;
        public static final int BANNERS_REFRESH = 1002;
        public static final int SPORT_DATA_LOAD = 1003;
        public static final int PREM_LOAD_DETAIL = 1005;
        public static final int VSPORT_GROUP_CHANGE = 1006;
        public static final int VSPORT_FILTER_CHANGE = 1007;
        public static final int LOAD_DATA = 1045;
        public static final int REFRESH_CLIENT_CREDIT = 1046;
        public static final int REFRESH_ITEMS = 2053;
        public static final int BET_GAMES_OFFER_REFRESH = 1049;
        public static final int BET_GAMES_OFFER_LOAD = 1050;
        public static final int BET_GAMES_CHANGE_LEAGUE = 1051;
        public static final int BET_GAMES_RELAOD_DATA = 1052;
        public static final int BET_GAMES_GROUP_CHANGE = 1053;
        public static final int BET_GAMES_DETAIL_REFRESH = 1054;
        public static final int BET_GAMES_OPTION_CHANGE = 1055;
        public static final int BET_GAMES_FAVORITE_CHANGE = 1056;
        public static final int VIRTUAL_SINGLE_ITEM_DETAIL = 1060;
        public static final int CREATE_KIOSK_MENU = 1063;
        public static final int LOAD_IMAGE = 1062;
        public static final int REDIRECT_LINK_ACTION = 1065;
        public static final int BANNER_DOWNLOAD = 1069;
        public static final int GEOLOCATION_SERVER = 1068;
        public static final int CLIENT_LOGIN = 900;
        public static final int CLIENT_REFRESH_LOGIN = 901;
        public static final int CLIENT_LOGOUT = 901;
        public static final int CLIENT_LOGIN_SOFT = 902;
        public static final int ECOUPON_CREATE = 1021;
        public static final int LOAD_SAVED_COUPONS = 1022;
        public static final int BARCODE_GENERATE = 1023;
        public static final int SCAN_COUPON = 1025;
        public static final int TICKET_CREATE_DOUBLE = 1024;
        public static final int VIRTUAL_LEAGUE_DATA_LOAD = 1026;
        public static final int VIRTUAL_CONFIG_LOAD = 1027;


        //Bilety
        public static final int TICKET_CREATE = 1017;
        /**
         * The ticket actions run from 1017 to 1020 and sit just below ECOUPON_CREATE at 1021.
         */
        public static final int TICKET_CONFIRM = 1018;
        public static final int TICKET_CREATE_ACCEPT_ALL = 1019;
        public static final int TICKET_STOP = 1020;
        public static final int LOAD_TWAIN_TOKEN = 6666;


    }

    /**
     * String keys and event names kept as plain text.
     */
    public static class XTREMEPUSH {
        public static final String TYPE = "type";
        public static final String CLICK = "click";
        public static final String EVENT_VISIT_LIVE = "visit_live";
        /**
         * Contains the token held in EVENT_REGEX_OFFER_NAME. Putting a name such as "sport" in
         * place of that token gives "visit_sport_offer".
         */
        public static final String EVENT_VISIT_OFFER = "visit_[:offer:]_offer";
        public static final String EVENT_REGEX_OFFER_NAME = "[:offer:]";
        public static final String EVENT_VISIT_PROMOTIONS = "visit_promotions";
        public static final String EVENT_VISIT_STS_TV = "use_STSTV";
        public static final String EVENT_VISIT_V_SPORT = "visit_vs";
        public static final String EVENT_LOG_IN = "log_in";
        public static final String EVENT_VISIT_BET_GAMES = "visit_betgames";

        /**
         * Copying List.of into an ArrayList makes the list mutable, even though the field itself
         * is final. It holds five of the event names and leaves out EVENT_VISIT_OFFER and
         * EVENT_LOG_IN.
         */
        public static final List<String> TAG_MANAGER_INCLUDE = new ArrayList<String>(List.of(
                EVENT_VISIT_LIVE,
                EVENT_VISIT_PROMOTIONS,
                EVENT_VISIT_STS_TV,
                EVENT_VISIT_V_SPORT,
                EVENT_VISIT_BET_GAMES
        ));
    }

    /**
     * Callback for a scan with two outcomes: onScan receives the scanned text and
     * onPermissionDeclined handles a refused permission. An implementer must handle both.
     */
    public interface OnScanListener {
        void onScan(String code);
        void onPermissionDeclined();
    }

    /**
     * Three ordered states of an account refresh, numbered 0, 1 and 2.
     */
    public abstract class RefreshAccountMode {
        public static final int MODE_REFRESH = 0;
        public static final int MODE_REFRESHING = 1;
        public static final int MODE_REFRESHED = 2;
    }

    /**
     * The unit is not given here. The production values are scaled from the test values: the live
     * value goes from 30 to 1800 (×60), and the PREM value goes from 60 to 7200 (×120).
     */
    public abstract class Coupon {
        public static final int STORE_TIME_LIVE_TEST = 30;
        public static final int STORE_TIME_PREM_TEST = 60;
        public static final int STORE_TIME_LIVE_PROD = 30 * 60;
        public static final int STORE_TIME_PREM_PROD = 120 * 60;
    }

    /**
     * Codes for the coupon notification setting. Properts.notifyCouponEnable starts at ALL, which
     * is 0.
     */
    public abstract class NotificationCouponType {
        public static final int ALL = 0;
        public static final int WIN = 1;
        public static final int OFF = 2;
    }

    public static class Tablet {
        public static class Ui {
            public static final double HOME_SCREEN_TABLET_RATIO = 0.66;
            public static final int HOME_TILES_MARGIN_COUNT = 2;
            public static final int HOME_TILES_PADDING_COUNT = 6;
            public static final double HOME_TILES_PADDING_COEFFICIENT = 0.9057;
        }
    }

    /**
     * Three bracketed marker strings. APP_ID here is a marker, while RegParams.APP_ID is a query
     * fragment with the same field name, so each must be qualified by its class.
     */
    public static class Web {
        public static final String JWE_TOKEN = "[jwe-token]";
        public static final String APP_ID = "[:app_id:]";
        public static final String BUILD = "[:build:]";


        public static class RegUrlEvents {
            public static final String SESSION_KEY = "session_id";
            public static final String CLOSE = "form_close";
            public static final String OPEN_LOGIN = "login?registered=1";
            public static final String PERFORM_LOGIN = "login/?session_id";
        }

        /**
         * Query fragments that are joined in order. PLATFORM opens the query with '?', and the
         * other two begin with '&' and end with '=' so a value can follow. For example, PLATFORM +
         * APP_ID + "x" + APP_BUILD + "7" gives
         * "?platform=android&platform_app_id=x&platform_app_build=7".
         */
        public static class RegParams {
            public static final String PLATFORM = "?platform=android";
            public static final String APP_ID = "&platform_app_id=";
            public static final String APP_BUILD = "&platform_app_build=";
        }

        /**
         * Event names for page scripts. ABOUT_BLANK is not an event but the standard URL of an
         * empty page.
         */
        public static class JsEvents {
            public static final String ABOUT_BLANK = "about:blank";
            public static final String EVENT_COPY_COUPON = "copyCoupon";
            public static final String EVENT_COPY_COUPON_ITEM = "copyTicketItem";
            public static final String EVENT_OPEN_MAP_LOCAL = "openMapLocal";
            public static final String EVENT_VISIONARY_SELECT_ODD = "visionarySelectedOdd";
            public static final String EVENT_VISIONARY_OPPTY_IDDS = "visionaryOpportunitiesIds";
            public static final String TOKEN_EXPIRED = "token_expired";
        }
    }

    /**
     * The Payments and Surveys holders are abstract and only group string event names for their
     * pages.
     */
    public static abstract class Payments {
        public static abstract class JsEvents {
            public static final String EVENT_FINISH = "finishTransaction";
            public static final String EVENT_HELP = "helpEvent";
            public static final String EVENT_CLOSE = "closePaywall";
            public static final String EVENT_REFRESH_TOKEN = "refreshClientToken";
            public static final String EVENT_PAYMENT_CLOSE = "closePaymentModal";
            public static final String EVENT_START_LINK = "startPaymentsWithLink";
        }
    }
    public static abstract class Surveys {
        public static abstract class JsEvents {
            public static final String EVENT_FINISH = "finishSurvey";
        }
    }

    /**
     * Horses and dogs each have two codes (for example "virtual_horses" and
     * "virtual_horses_racing"), so a check against only one of them will miss the other form.
     */
    public abstract class Vsport {
        public static final String BASKETBALL_CODE = "virtual_basketball";
        public static final String FOOTBALL_CODE = "virtual_soccer";
        public static final String TENNIS_CODE = "virtual_tennis";
        public static final String HORSE_CODE = "virtual_horses";
        public static final String HORSE_CODE_2 = "virtual_horses_racing";
        public static final String DOGS_CODE = "virtual_dogs";
        public static final String DOGS_CODE_2 = "virtual_dogs_racing";
        public static final String TWAIN_CODE = "twain";
        public static final String VCHAT_CODE = "chat";
    }

    public abstract class EmptyCoupon {
        public static final String WPLATA = "WPLATA";
        public static final String TRANSMITIE = "TRANMITIE";
        public static final String V_SPORTY = "V_SPORTRY";
        public static final String WKROTCE = "WKROTCE";
        public static final String CHAT_OGOLNY = "CHAT_OGOLNY";
        public static final String POPULAR = "POPULAR";
    }

    /**
     * Page identifiers. SETTINGS is also part of the PL_STS_OPEN_PAGE_SETTINGS deep link.
     * MY_TICKETS and MY_COUPONS hold the same value, "myCouponsPage", so they cannot both be
     * separate case labels in a switch over these strings. MY_PROFILE is a number in string form
     * and INVITE_FRIEND is a hyphenated slug, unlike the other camelCase names.
     */
    public abstract class SideMenu {
        public static final String LIVE = "livePage";
        public static final String COMING = "soonMatchesPage";
        public static final String CALENDAR = "liveCalendarPage";
        public static final String MY_USER_PROFILE = "myUserProfile";
        public static final String MY_ACCOUNT = "myAcountPage";
        public static final String MY_TICKETS = "myCouponsPage";
        public static final String ALL_SPORT_PAGE = "allSportPage";
        public static final String BETGAMES = "betGamesPage";
        public static final String TV_STREAM = "tvPage";
        public static final String OPEN_SPORT_PAGE = "openSportPage";
        public static final String V_SPORT = "vsportPage";
        public static final String E_SPORT = "esportPage";
        public static final String HELP_ONLINE = "chatHelpPage";
        public static final String CHAT = "chatGlobalPage";
        public static final String E_COUPON = "watchedCouponsPage";
        public static final String TOP_25 = "popularMatchesPage";
        public static final String MY_COUPONS = "myCouponsPage";
        public static final String NEW_INFO = "updateInfoPage";
        public static final String SHARE_OPINION = "shareOpinionPage";
        public static final String SETTINGS = "settingsPage";
        public static final String TWAIN = "twain";
        public static final String BONUS_SERIE = "bonusSeriePage";
        public static final String NEAREST_STS = "findNearestStsPage";
        public static final String RG_LIMIT_PAGE = "RGlimitsPage";
        public static final String SPORTS = "sportsPage";
        public static final String SPECIAL_BETS = "specialBets";
        public static final String STATISTIC = "matchStatisticPage";
        public static final String STATISTICS = "statisticsPage";
        public static final String CLUB_CARD = "myCartStsPage";
        public static final String MY_PROFILE = "472";
        public static final String INVITE_FRIEND = "zapros-kumpla-new";
        public static final String PRIVATE_MESSAGES = "privateMessagesPage";
        public static final String NEW_DASHBOARD = "newDashboard";
        public static final String SCAN_COUPON = "scanCouponPage";
    }

    /**
     * Each int code is paired with its string form: 0 is "standard", 1 is "fast" and 2 is
     * "lightning".
     */
    public abstract class BetMethod {
        public static final int STANDART = 0;
        public static final String STANDART_STR = "standard";
        public static final int FAST = 1;
        public static final String FAST_STR = "fast";
        public static final int LIGHT = 2;
        public static final String LIGHT_STR = "lightning";

        /**
         * Properts.getBetLastValue uses these two values: a stored last stake below 2.0 falls back
         * to 10.0.
         */
        public static final float DEFAULT_BET = 10.0F;
        public static final float MINIMAL_STAKE = 2.0F;
    }

    /**
     * Properts.creditSource starts at NORMAL, which is 0.
     */
    public abstract  class CreditSource {
        public static final int NORMAL = 0;
        public static final int BONUS = 1;
    }

    /**
     * Fields in these interfaces are implicitly public static final. Some values differ from their
     * field names: ALL holds "CLOSED" and RESOLVED holds "RESOLVED_CASHOUTED".
     */
    public interface ticket {

        int LOAD_LIMIT = 10;
        interface status {
            String ACCEPTED = "ACCEPTED";
            String LIVE = "LIVE";
            String WINNING = "WINNING";
            String NON_WINNING = "NON_WINNING";
            String RETURNED = "RETURNED";
            String CASHED = "CASHED";
            String CANCELED = "CANCELED";
            String CASHOUTED = "CASHOUTED";
            String RESOLVED = "RESOLVED_CASHOUTED";
            String UNRESOLVED = "UNRESOLVED";
            String SAVED = "SAVED";
            String ALL = "CLOSED";
        }
    }

    public interface finOper {
        interface group {
            String ALL = "";
            String DEPOSIT = "DEPOSIT";
            String WITHDRAWAL = "WITHDRAWAL";
        }
    }

    /**
     * Every value starts with "?utm_source=", so it must be added to a URL that has no query yet.
     * For example, CRM gives "?utm_source=CRM&utm_medium=app&utm_campaign=TBC".
     */
    public abstract class VerifyDataParams {
        public static final String SOURCE = "?utm_source=";
        public static final String CRM = SOURCE + "CRM&utm_medium=app&utm_campaign=TBC";
        public static final String LOGIN = SOURCE + "login_modal&utm_medium=app&utm_campaign=na";
        public static final String DEPOSIT = SOURCE + "deposit&utm_medium=app&utm_campaign=na";
        public static final String WITHDRAWAL = SOURCE + "withdrawal&utm_medium=app&utm_campaign=na";
        public static final String POPUP = SOURCE + "onpage_notification&utm_medium=app&utm_campaign=na";
        public static final String ACCOUNT = SOURCE + "account_details_modal&utm_medium=app&utm_campaign=na";
    }

    /**
     * Pairs each intent action string with an id from 1 to 4. The ordinals run from 0 to 3, so
     * code must read the id field and not ordinal().
     */
    public enum AppShortcut {
        LIVE("android.intent.action.LIVE", 1),
        DEPOSIT("android.intent.action.DEPOSIT", 2),
        COMING_SOON("android.intent.action.COMING", 3),
        BETSLIP("android.intent.action.BETSLIP", 4);

        public final String action;
        public final int id;

        AppShortcut(String action, int id) {
            this.action = action;
            this.id = id;
        }
    }
}
