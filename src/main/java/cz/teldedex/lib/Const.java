/*
 * Defines the application's shared constants: server and content addresses, asset file names, time
 * spans in milliseconds, text separators, filter, event and action codes, intent extra keys, view
 * type numbers, field names and payment codes. Everything is a compile-time constant or an
 * unmodifiable list, so nothing here holds state or needs calls in a set order. Related values are
 * grouped into nested classes and interfaces, so callers write paths such as
 * Const.Event.CLIENT_LOGIN. The only logic is the pair of range checks in MatchFilter, which sort
 * filter codes into live and prematch bands.
 */
package cz.teldedex.lib;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Declared abstract so it cannot be created with new; every member is static and is reached
 * through the class name.
 */
public abstract class Const {

    /**
     * Holds the same text as ESPORT_CODE further down, so comparing against either gives the same
     * result.
     */
    public static final String STS_ESPORT_CODE = "esport";

    public static final String BOOT_PACKAGE_NAME = "cz.teldedex.sts.shop";
    /**
     * The two storage entries are bare host names with no scheme or path, unlike the banner and
     * socket entries below, which are complete addresses.
     */
    public static final String STORAGE_URL = "api.sportsbook.example";
    public static final String STORAGE_UAT_URL = "uat-api.sportsbook.example";
    public static final String BANNERS_PROD_URL = "https://cms-proxy.sportsbook.example/banner/MOBILE_BANNER/list";
    public static final String BANNERS_UAT_URL = "https://cms-proxy.staging-docker.sportsbook.example:8118/banner/MOBILE_BANNER/list";
    public static final String LIVE_SOCKET_URL_PROD = "https://live-ws.sportsbook.example/";
    public static final String LIVE_SOCKET_URL_UAT = "https://uat-live-ws.sportsbook.example/";

    public static final String GDPR_PREFIX = "polityka-prywatnosci.pdf";

    public static final String ASSET_DB_APP         = "app.db";
    public static final String ASSET_DB_LIVE        = "live.db";
    public static final String ASSET_DB_PREM        = "prem.db";
    public static final String ASSET_TERMS_POINT    = "terms_point.html";
    public static final String ASSET_TERMS_INTERNET = "terms_internet.html";

    /**
     * Android serves files from the app's assets folder under this prefix, so appending an asset
     * name such as ASSET_TERMS_POINT gives a loadable address.
     */
    public static final String PATH_ASSET = "file:///android_asset/";

    public static final String FILE_CLIENT_INFO_BACK      = "api_client_info_back.json";
    public static final String KIOSK_FILE_ID_BRACNH_KEY   = "idBranch";

    /**
     * Time spans are in milliseconds, built up step by step: a minute is 60,000 and a day is
     * 86,400,000.
     */
    public static final long   TS_SECOND = 1000;
    public static final long   TS_MINUTE = TS_SECOND * 60;
    public static final long   TS_DAY    = TS_MINUTE * 60 * 24;
    /**
     * Counts 182 days, which is 15,724,800,000 ms. That is far above the int maximum of about 2.1
     * billion, which is why these spans are declared long.
     */
    public static final long   TS_HALF_YEAR    = TS_DAY * 182;
    /**
     * Text placed between the parts of a time value.
     */
    public static final String TS_MINUTE_SEPAR = ":";

    /**
     * NIL_LONG is a compile-time constant, so this forward reference already sees -1 and the date
     * lies one millisecond before the epoch rather than exactly on it.
     */
    public static final Date NEVER     = new Date(Const.NIL_LONG);
    /**
     * Default date and time texts, written in the DATE_UNI and TIME_UNI patterns of Format.
     */
    public static final String DATE_DEF = "1970-01-01";
    public static final String TIME_DEF = "00:00:00";

    public static final String ESPORT_CODE    = "esport";
    public static final String BETGAMES_CODE  = "betgames";

    public static final String REGION_ICON_OTHER  = "ostatni";
    public static final String EVENT_ICON_OTHER   = "other";

    /**
     * TRUE and FALSE are ints rather than booleans, for values that are stored or passed as 1 and
     * 0.
     */
    public static final int ZERO     = 0;
    public static final int TRUE     = 1;
    public static final int FALSE    = 0;
    public static final int ONE      = 1;
    public static final int NIL      = -1;
    /**
     * SAME is 0, matching the result a comparator returns for equal items.
     */
    public static final int SAME     = 0;
    public static final int MAX_LENGHT_MSG = 49;
    /**
     * The long form of NIL, for long values and timestamps.
     */
    public static final long NIL_LONG = -1;
    /**
     * ASC and DESC have opposite signs, so multiplying a comparison result by one of them keeps or
     * reverses the order.
     */
    public static final int ASC      = -1;
    public static final int DESC     = 1;

    public static final String PNG_SUFFIX  = ".png";
    public static final String PDF_SUFFIX  = ".pdf";
    public static final String SVG_SUFFIX  = ".svg";

    public static final String ANDROID = "ANDROID";

    public static final String SPORT_ALL_ITEM_CODE = "all";
    public static final int SPORT_ALL_ITEM_ID = 0;

    public static final int    PIN_LENGHT    = 4;
    public static final int    SECURITY_CODE_LENGTH = 6;
    public static final double ZERO_DEC     = 0;
    /**
     * Both placeholders use the same dash, shown where no odd or score is available.
     */
    public static final String ODD_EMPTY    = "-";
    public static final String SCORE_EMPTY  = "-";

    public static final String COMMA       = ",";
    public static final String DASH        = "-";
    public static final String LONG_DASH   = "—";
    public static final String SEPAR       = ";";
    public static final String SPACE       = " ";
    public static final String DOT         = ".";
    /**
     * VALUES_SEPAR and NUMBER_SIGN hold the same character, so text split on one also splits on
     * the other.
     */
    public static final String VALUES_SEPAR = "#";
    /**
     * Despite its name, this holds a forward slash, for joining path parts.
     */
    public static final String BACK_SLASH  = "/";
    public static final String KEY_VAL_SEPAR = "=";
    public static final String NUMBER_SIGN  = "#";
    public static final String HTTPS_PREFIX = "https://";
    public static final String MINUTE_SYMBOL = "'";
    public static final String QUESTION_MARK = "?";
    public static final String UNDERSCORE = "_";
    public static final String AMPERSAND = "&";
    public static final String ENCODING  = "utf-8";
    public static final String MIME_TYPE = "text/html";
    public static final String MOBILE_PREFIX       = "/mobile";
    public static final String EMPTY       = "";
    public static final String WORD_EMPTY  = "Empty";
    /**
     * Zero and one in text form, for comparing with or filling in values received as strings.
     */
    public static final String TEXT_ZERO   = "0";
    public static final String TEXT_ZERO_DEC  = "0.0";
    public static final String TEXT_ONE    = "1";

    /**
     * These prefixes are joined with a code to form names. REGION_ICON_OTHER and EVENT_ICON_OTHER
     * above supply the code used when none is known.
     */
    public static final String REGION_PREFIX  = "region_";
    public static final String EVENT_PREFIX   = "event_";
    public static final String ESPORT_PREFIX  = "esport_";

    /**
     * The home and guest codes distinguish the two sides of a match; EVERY and PART are the
     * remaining kinds.
     */
    public static final int EVENT_TYPE_EVERY = 0;
    public static final int EVENT_TYPE_HOME  = 1;
    public static final int EVENT_TYPE_GUEST = 2;
    public static final int EVENT_TYPE_PART = 3;

    /**
     * A default mask of eight zero characters.
     */
    public static final String OPPTY_COMBI_MASK_DEF = "00000000";

    public static final String DEVEL_TEST_MODE_ID   = "devel_mode_test";

    public static final String NOT_SET_CLIENT_ID    = "NOT_SET_CLIENT_ID";
    public static final String NOT_SET_PUSH_TOKEN   = "NOT_SET_PUSH_TOKEN";
    /**
     * The page size for financial operations is 20 rows, separate from finOper.LOAD_LIMIT, which
     * is 100.
     */
    public static final int FIN_OPERATION_PAGE_SIZE   = 20;
    /**
     * Trend codes for a changed odd: 2 for under, 1 for above, 0 when the value is unchanged.
     */
    public static final int ODD_TREND_UNDER = 2;
    public static final int ODD_TREND_ABOVE = 1;
    public static final int ODD_TREND_EQUAL  = 0;

    /**
     * Holds the same nine codes as the Payment constants below. Arrays.asList wrapped in
     * unmodifiableList means any attempt to add, remove or set an entry throws
     * UnsupportedOperationException.
     */
    public static final List<String> PAYMENTS = Collections.unmodifiableList(
            Arrays.asList("payu", "payu2", "tpay_blik", "skrill_nettler", "skrill", "neteller", "gpay", "paypal", "voucher"));

    /**
     * This numbering differs from view.type further down; for example ODD is 5 here but 6 there.
     * Code that switches on one set cannot be given values from the other.
     */
    public static final int VIEW_TYPE_SECTION    = 0;
    public static final int VIEW_TYPE_MATCH      = 1;
    public static final int VIEW_TYPE_LEAGUE     = 3;
    public static final int VIEW_TYPE_EVENT      = 4;
    public static final int VIEW_TYPE_ODD        = 5;
    public static final int VIEW_TYPE_OPPTY      = 6;
    public static final int VIEW_TYPE_SCORE      = 8;
    public static final int VIEW_TYPE_REGION     = 9;
    public static final int VIEW_TYPE_SPORT      = 11;
    public static final int VIEW_TYPE_BUNDLE     = 12;
    public static final int VIEW_TYPE_DRAWER     = 12;
    public static final int VIEW_TYPE_BUTTON     = 13;
    public static final int VIEW_TYPE_EMPTY      = 14;
    public static final int VIEW_TYPE_HEADER     = 15;
    public static final int VIEW_TYPE_FAVORIT    = 16;

    /**
     * Identifiers for choosing between the production and UAT back ends, matching the paired PROD
     * and UAT addresses above.
     */
    public abstract static class Server {
        public static final String PROD = "prod_any";
        public static final String UAT  = "prep_uat";
    }

    public abstract static class AppMode {
        public static final String PROD = "PROD";
        public static final String PREP = "PREP";
        public static final String TEST = "TEST";
    }

    /**
     * These are ISO 639-1 language codes, so the Czech entry holds cs rather than the name CZ.
     */
    public abstract static class Lang {
        public static final String PL = "pl";
        public static final String UK = "uk";
        public static final String CZ = "cs";
        public static final String RU = "ru";
        public static final String DE = "de";
        public static final String EN = "en";
    }

    /**
     * An inner class that is not static may declare these fields only because they are
     * compile-time constants. NONE uses -1, like NIL.
     */
    public abstract class DataType {
        public static final int MATCH = 0;
        public static final int ODD   = 1;
        public static final int NONE  = -1;
    }

    /**
     * Three app state codes numbered 1 to 3; none of them uses 0.
     */
    public abstract static class AppState {
        public static final int HYBER = 1;
        public static final int MOVE = 2;
        public static final int START = 3;
    }

    /**
     * Filter codes come in bands: 100s for general time filters, 200s for live and 300s for
     * prematch. The range checks below rely on these bands.
     */
    public static class MatchFilter {

        /**
         * The only string entry in this class; the int codes are what the range checks test.
         */
        public static final String TODAY_TOMORROW    = "TODAY_TOMOROW";

        public static final int NONE                        = -1;
        public static final int ALL_ACTIVE                  = 100;
        public static final int ALL_TODAY                   = 101;
        public static final int ALL_TODAY_TOMOROW           = 102;
        public static final int HALF_HOUR                   = 103;
        public static final int HOUR                        = 104;
        public static final int THREE_HOUR                  = 105;
        public static final int LIVE_ALL_ACTIVE             = 200;
        public static final int LIVE_COMPOSE_ALL_ACTIVE     = 201;
        public static final int PREM_ALL_ACTIVE             = 300;
        public static final int PREM_TILL_1_HOUR            = 301;
        public static final int PREM_TILL_6_HOUR            = 302;
        public static final int PREM_TODAY                  = 303;
        public static final int PREM_TOMORROW               = 304;
        public static final int MY_BETS                     = 305;
        public static final int PREM_DAY_AFTER_TOMORROW     = 306;
        public static final int PREM_2DAYS_AFTER_TOMORROW   = 307;
        public static final int CUSTOM                      = 309;

        /**
         * The order in which the time filters are listed; a spinner position is turned into a code
         * by indexing this array.
         */
        public static final int[] ARRAY_SPINNER_FILTER = {
                ALL_TODAY_TOMOROW, HALF_HOUR, HOUR, THREE_HOUR, ALL_ACTIVE};

        /**
         * Returns true for any code below 300, which covers both the 100s and 200s bands. For
         * example, 200 gives true, 101 gives true, and 300 gives false. NONE (-1) also gives true.
         */
        public static boolean isLive(int lang){
            return lang < PREM_ALL_ACTIVE;
        }

        /**
         * Returns true below 200 or from 300 upward. So 101 gives true, 200 gives false and 305
         * gives true. Codes in the 100s band therefore count as both live and prematch under these
         * two checks.
         */
        public static boolean isPrem(int lang){
            return (lang < LIVE_ALL_ACTIVE || lang >= PREM_ALL_ACTIVE);
        }
    }

    /**
     * Every code in this class is distinct, so all of them can appear together as cases in one
     * switch. They are grouped in bands: live loading in the 100s, client in the 120s, socket and
     * network in the 130s, favourites in the 150s, coupon in the 200s and screen refreshes in the
     * 300s. Some values repeat numbers from MatchFilter, so an event code must not be passed where
     * a filter code is expected.
     */
    public abstract class Event {

        public static final int LIVE_OFFER_BEGIN           = 100;
        public static final int LIVE_OFFER_FINISH          = 101;
        public static final int LIVE_CALENDAR_BEGIN        = 102;
        public static final int LIVE_CALENDAR_FINISH       = 103;
        public static final int LIVE_DETAIL_BEGIN          = 104;
        public static final int LIVE_DETAIL_FINISH         = 105;

        public static final int LIVE_NOTIFY_OFFER_FINISH        = 106;
        public static final int LIVE_NOTIFY_DETAIL_FINISH       = 107;
        public static final int LIVE_NOTIFY_DETAIL_NEW_OPPORTUNITY = 108;

        public static final int PREM_OFFER_BEGIN           = 110;
        public static final int PREM_OFFER_FINISH          = 111;
        public static final int PREM_DETAIL_BEGIN          = 112;
        public static final int PREM_DETAIL_FINISH         = 113;
        public static final int PREM_LOADED_OFFER          = 114;

        public static final int COUPON_ITEM_CHANGE          = 200;
        public static final int MATCH_FILTER_CHANGE         = 201;
        public static final int SPORT_IMAGE_DOWNLOAD_TASK_FINISH = 202;
        public static final int REGION_IMAGE_DOWNLOAD_TASK_FINISH = 203;
        public static final int COUPON_ITEMS_LIMIT_ERROR_LIVE = 204;
        public static final int COUPON_ITEMS_LIMIT_ERROR_PREMATCH = 205;

        public static final int COUPON_FRAGMENT_REFRESH     = 301;
        public static final int VIRTUAL_SPORT_REFRESH       = 302;
        public static final int COUPON_MESSAGE_REFRESH      = 303;
        public static final int BETTING_ACCEPTED_FINISHED = 300;
        public static final int CHANGE_LANG_REFRESH = 322;
        public static final int CHANGE_LANG_FINISH = 323;
        public static final int LOGIN_FRAGMENT_CLOSE_TO_OPEN = 319;
        public static final int LOGIN_FRAGMENT_CLOSE = 321;
        public static final int SETTINGS_REFRESH = 320;
        public static final int FINISH_REGISTRATION = 324;

        public static final int BONUS_TURNOVER_EVENT = 370;
        public static final int BANNER_EVENT_DOWNLOADED = 371;
        public static final int BETGAMES_OFFER_REFRESH = 140;
        public static final int CALENDAR_OFFER_DATE_CHANGE = 310;
        public static final int CREATE_KIOSK_MENU = 360;
        public static final int NOTIFICATION_TOKEN_REGISTRATION = 340;
        public static final int NEW_PRIVATE_MESSAGE = 330;

        public static final int FAVOURITE_SPORT_CHANGE      = 150;
        public static final int FAVOURITE_LEAGUE_CHANGE     = 151;
        public static final int FAVOURITE_MATCH_CHANGE      = 152;
        public static final int FAVOURITE_REGION_CHANGE     = 153;
        public static final int FAVOURITE_ODD_CHANGE        = 154;

        public static final int CLIENT_LOGIN                = 120;
        public static final int CLIENT_LOGOUT               = 121;
        public static final int CLIENT_INFO_CHANGE          = 122;
        public static final int ACCOUNT_TYPE_CHANGE         = 123;

        public static final int SOCKET_CONNECT              = 130;
        public static final int SOCKET_DISCONNECT           = 131;
        public static final int SOCKET_ERROR                = 132;
        public static final int SERVER_NET_ERROR            = 133;
        public static final int NETWORK_ATTACHED            = 134;
        public static final int NETWORK_DETACHED            = 135;
    }

    /**
     * Patterns in java.text.SimpleDateFormat syntax. E gives the short day name, aa the AM/PM
     * marker and h the 12-hour clock hour.
     */
    public abstract class Format {
        public static final String TIME_CS = "HH:mm";
        public static final String TIME_UNI = "HH:mm:ss";
        public static final String TIME_CS_12H = "h:mm aa";

        /**
         * d and M print single-digit days and months without padding; the ZERO variants use dd and
         * MM to always print two digits.
         */
        public static final String DATE_CS = "d.M.yyyy";
        public static final String DATE_CS_ZERO = "dd.MM.yyyy";
        public static final String DATE_UNI = "yyyy-MM-dd";

        public static final String DAY_DATE_CS = "E dd.MM.yyyy";
        public static final String DAY_DATE_TIME_CS = "E dd.MM.yyyy HH:mm";
        public static final String DAY_DATE_TIME_CS_12H = "E dd.MM.yyyy h:mm aa";

        /**
         * The UNI patterns put the year first, matching DATE_DEF and TIME_DEF above.
         */
        public static final String DATE_TIME_UNI = "yyyy-MM-dd HH:mm:ss";
        public static final String DATE_TIME_CS = "d.M.yyyy HH:mm";
        public static final String DATE_TIME_CS_ZERO = "dd.MM.yyyy HH:mm";
        public static final String DATE_TIME_CS_12H = "d.M.yyyy h:mm aa";
        public static final String DATE_TIME_CS_ZERO_12H = "dd.MM.yyyy h:mm aa";
    }

    /**
     * Fields in an interface are implicitly public, static and final, so the modifiers written
     * here change nothing.
     */
    public interface ticket {

        public static final int LOAD_LIMIT = 100;

        public interface status {

            /**
             * The ALL entry carries the text CLOSED, so code that picks ALL sends or compares
             * against CLOSED.
             */
            public static final String ALL          = "CLOSED";
            public static final String SAVED        = "SAVED";
            public static final String WINNING      = "WINNING";
            public static final String NON_WINNING  = "NON_WINNING";
            public static final String RETURNED     = "RETURNED";
            public static final String CANCELED     = "CANCELED";
            public static final String ACCEPTED     = "ACCEPTED";
            public static final String CASHOUTED    = "CASHOUTED";
        }

        /**
         * These result texts overlap with the status texts above, so WINNING, NON_WINNING and
         * RETURNED read the same in both.
         */
        public interface result {

            public static final String NON_WINNING  = "NON_WINNING";
            public static final String WINNING      = "WINNING";
            public static final String RETURNED     = "RETURNED";
            public static final String UNRESOLVED   = "UNRESOLVED";
        }
    }

    public interface finOper {

        public static final int LOAD_LIMIT = 100;
    }

    public interface api {

        public interface live {

            /**
             * Goes between the two sides of a score, the same character as TS_MINUTE_SEPAR.
             */
            public static final String SCORE_SEPAR = ":";

            public static final String DB_NAME     = "data_live.db";

            /**
             * Snake-case field names, looked up by exact text, so a change here must match the
             * data source's names.
             */
            public interface fields {

                public static final String CONTESTANT2_NAME             = "contestant2_name";
                public static final String CONTESTANT1_NAME             = "contestant1_name";
                public static final String GAME_FINISHED                = "game_finished";
                public static final String AGG_OPPORTUNITY_TIMESTAMP    = "agg_opportunity_timestamp";
                public static final String GAME_SCORE_OVERALL           = "game_score_overall";
                public static final String GAME_HIDDEN                  = "game_hidden";
                public static final String GAME_PART_DISPLAY_TYPE       = "game_part_display_type";
                public static final String GAME_TIME                    = "game_time";
                public static final String GAME_START_TIME              = "game_start_time";
                public static final String GAME_PART_NAME               = "game_part_name";
                public static final String OPPTY_TYPE_CAN_BE_MAIN       = "oppty_type_can_be_main";
                public static final String GAME_START_DATE              = "game_start_date";
                public static final String SPORT_CODE                   = "sport_code";
                public static final String SPORT_REGION_ORDER           = "sport_region_order";
                public static final String OPPTY_INFO_NUMBER            = "oppty_info_number";
                public static final String ACTIVE                       = "active";
                public static final String SPORT_ORDER                  = "sport_order";
                public static final String ODDS_TIP_LONGNAME            = "odds_tip_longname";
                public static final String SPORT_NAME                   = "sport_name";
                public static final String BESTSELLER_STANDING          = "bestseller_standing";
                public static final String TIP_NAME                     = "tip_name";
                public static final String LEAGUE_ORDER                 = "league_order";
                public static final String ODDS_VALUE                   = "odds_value";
                public static final String GAME_HAS_STREAM              = "game_has_stream";
                public static final String ID_ODDS                      = "id_odds";
                public static final String OPPTY_TYPE_BUNDLE_ORDER      = "oppty_type_bundle_order";
                public static final String ODDS_STATUS                  = "odds_status";
                public static final String ID_GAME                      = "id_game";
                public static final String OPPTY_TYPE_NAME              = "oppty_type_name";
                public static final String ID_OPPTY_TYPE_BUNDLE         = "id_oppty_type_bundle";
                public static final String OPPTY_TYPE_ALLOW_COMBINATION = "oppty_type_allow_combination";
                public static final String ID_OPPORTUNITY               = "id_opportunity";
                public static final String OPPTY_TYPE_BUNDLE_NAME       = "oppty_type_bundle_name";
                public static final String OPPTY_TYPE_ORDER             = "oppty_type_order";
                public static final String OPPTY_REGION_CODE            = "oppty_region_code";
                public static final String OPPTY_REGION_NAME            = "oppty_region_name";
                public static final String LEAGUE_NAME                  = "league_name";
                public static final String TIP_ORDER                    = "tip_order";
            }

        }
    }

    /**
     * Action codes in the 2000s, each distinct, so they do not collide with the event codes or the
     * request codes.
     */
    public interface action {
        public static final int TICKET_INFO_LOAD_DATA       = 2016;
        public static final int TICKET_INFO_LOAD_COMBI      = 2017;

        public static final int FIN_OPER_LOAD_DATA          = 2014;
        public static final int MATCH_STREAM_URL_LOAD       = 2019;
        public static final int DETAIL_LOAD_DATA            = 2036;
        public static final int DETAIL_REFRESH_DATA         = 2037;
        public static final int EVENT_LOAD_DATA             = 2038;
        public static final int NOTIFICATION_TOKEN_REGISTRATION            = 2041;

        public static final int E_COUPON_LIST_LOAD_DATA_NEXT = 2049;
        public static final int E_COUPON_LIST_CLEAR_ALL = 2050;

        public static final int USE_VOUCHER                 = 2051;

        public static final int LOAD_BETBOOSTER_INSIGHTS    = 2052;

        public static final int BANK_TRANSFER_WITHDRAW_INFO = 2028;
        public static final int BANK_TRANSFER_WITHDRAW      = 2029;
        public static final int BANK_TRANSFER_WITHDRAW_BG   = 2030;
        public static final int CALENDAR_OFFER_DOWNLOAD_ACTION = 2060;
        public static final int CALENDAR_OFFER_CHANGE_ACTION = 2061;
        public static final int CALENDAR_FILTER_CHANGE_ACTION = 2062;
        public static final int MATCH_STREAM_URL_LOAD_WEB   = 2063;
        public static final int MATCH_STREAM_REFRESH_CLIENT = 2064;
    }

    /**
     * Request codes 1000 to 1002, distinct from the action codes, so results can be told apart by
     * code.
     */
    public interface request {

        /**
         * Ticket detail activity request code
         */
        public static final int TICKET_DETAIL       = 1000;
        public static final int TUTORIAL            = 1001;
        public static final int PIN                 = 1002;
    }

    /**
     * Extra keys are matched by their exact text. MATCH_ITEM and LEAGUE_ITEM store texts that
     * differ from their names, so readers must use the constant and not a typed-out name.
     */
    public interface extra {
        public static final String SHARE_MODE                   = "SHARE_MODE";
        public static final String SELECTED_FILTER              = "SELECTED_FILTER";
        public static final String CLIENT_INFO_CHANGED          = "CLIENT_INFO_CHANGED";

        public static final String MATCH_ITEM                   = "EXTRA_MATCH";
        public static final String LEAGUE_ITEM                  = "EXTRA_LEAGUE";
        public static final String SPORT_ITEM                   = "SPORT_ITEM";
        public static final String STREAM_URL                   = "STREAM_URL";
        public static final String TICKET_PRIZE                 = "TICKET_PRIZE";
        public static final String TICKET_ID                    = "TICKET_ID";

        public static final String IS_LIVE                      = "IS_LIVE";

        public static final String PUSH_NOTIF_ITEM_ID_STRING    = "PUSH_NOTIF_ITEM_ID_STRING";
        public static final String PUSH_NOTIF_OPEN_TYPE         = "PUSH_NOTIF_OPEN_TYPE";
        public static final String SPLASH_SCREEN_FROM_APP       = "SPLASH_SCREEN_FROM_APP";

        public static final String CLIENT_CREDIT                = "CLIENT_CREDIT";
        public static final String CLIENT_POSTCODE              = "CLIENT_POSTCODE";
        public static final String CLIENT_BANK_ACCOUNT_PREFIX   = "CLIENT_BANK_ACCOUNT_PREFIX";
        public static final String CLIENT_PHONE                 = "CLIENT_PHONE";
        public static final String CLIENT_CITY                  = "CLIENT_CITY";
        public static final String CLIENT_SECURITY_CODE         = "CLIENT_SECURITY_CODE";
        public static final String CLIENT_EMAIL                 = "CLIENT_EMAIL";
        public static final String CLIENT_CREDIT_BLOCKED_CARD   = "CLIENT_CREDIT_BLOCKED_CARD";
        public static final String CLIENT_STREET                = "CLIENT_STREET";
        public static final String CLIENT_BANK_ACCOUNT_CODE     = "CLIENT_BANK_ACCOUNT_CODE";
        public static final String CLIENT_BANK_ACCOUNT_NUMBER   = "CLIENT_BANK_ACCOUNT_NUMBER";
        public static final String DISPALY_TURN                 = "DISPALY_TURN";
    }

    public interface view {

        /**
         * The values cover 0 through 17 exactly once each. COUNT is 18, which equals the number of
         * types, so every type lies in the range 0 to COUNT minus 1 that Android list adapters
         * require for view type numbers.
         */
        public interface type {

            public static final int SECTION         = 0;
            public static final int MATCH           = 1;
            public static final int MATCH_NO_OPPTY  = 2;
            public static final int LEAGUE          = 3;
            public static final int LEAGUE_POPULAR  = 4;
            public static final int EVENT           = 5;
            public static final int ODD             = 6;
            public static final int OPPTY           = 7;
            public static final int OPPTY_LONG      = 8;
            public static final int REGION          = 9;
            public static final int SCORE           = 10;
            public static final int SPORT           = 11;
            public static final int BUNDLE          = 13;
            public static final int DRAWER          = 12;
            public static final int COUNT           = 18;
            public static final int EVENT_SECTION   = 14;
            public static final int EVENT_EVERY     = 15;
            public static final int EVENT_HOME      = 16;
            public static final int EVENT_GUEST     = 17;
        }
    }

    /**
     * Text keys under which notified and changed matches and tickets are recorded, in live and
     * prematch pairs.
     */
    public interface notifications {

        public static final String matchesLive              = "notified_matches_live";
        public static final String matchesLiveChanged       = "matches_changed_live";
        public static final String ticketsLive              = "notified_tickets_live";
        public static final String ticketsLiveChanged       = "ticketChangedLive";
        public static final String matchesPrematch          = "notified_matches_prematch";
        public static final String matchesPrematchChanged   = "matches_changed_prematch";
        public static final String ticketsPrematch          = "notified_tickets_prematch";
        public static final String ticketsPrematchChanged   = "ticketChangedPrematch";
    }

    /**
     * The second-based spans here are ints and equal the long versions at the top: 1000 and
     * 60,000.
     */
    public interface sys {

        public static final int POST_DELAY_IN_UI    = 50;
        public static final int POST_DELAY_OUT_UI    = 250;
        public static final int TS_SECOND           = 1000;
        public static final int TS_MINUTE           = 60 * TS_SECOND;
        /**
         * Declared long, while the other entries in this interface except the time spans are int.
         */
        public static final long CARD_MIN_FREE_SPACE   = 10000000;

        public static final int ANIM_TRANS_DURATION = 250;
    }

    /**
     * Interface fields are implicitly public static final; 0 means show the tooltip and -1 means
     * hide it, stored as long.
     */
    public interface NoBetstopTooltip {

        long DISPLAY = 0;
        long DO_NOT_DISPLAY = -1;
    }

    public interface CouponType {

        String MULTIWIN = "multiwin";
        String OTHER  = "other";

    }

    /**
     * Each code equals an entry of PAYMENTS, so testing PAYMENTS.contains on one of these
     * constants returns true.
     */
    public abstract static class Payment {
        public static final String PAYU = "payu";
        public static final String PAYU2 = "payu2";
        public static final String TPAY_BLIK = "tpay_blik";
        public static final String SKRILL = "skrill";
        public static final String SKRILL_NETELLER = "skrill_nettler";
        public static final String NETELLER = "neteller";
        public static final String G_PAY = "gpay";
        public static final String PAYPAL = "paypal";
        public static final String VOUCHER = "voucher";

        /**
         * Full HTTPS addresses: a return address for payment redirects and a JSON source for
         * linked matches.
         */
        public abstract static class Url {
            public static final String RETURN_URL = "https://content.sportsbook.example/devices/sportsbook/userdata/pages/redirect/";

            public static final String LINKED_MATCHES_URL = "https://roznosci.sportsbook.example/compare_sports_all/json/events.json";
        }
    }
}
