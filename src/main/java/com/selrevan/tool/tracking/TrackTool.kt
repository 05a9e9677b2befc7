/*
 * Declares an analytics contract: many compile-time string and Int constants grouped in nested
 * objects, plus the logging methods an implementing class must provide. The objects split the
 * constants into event names (Event), parameter keys (Param), parameter values (Value), user
 * property keys and a separate login set (LoginAnalytics). Nothing here builds, trims or sends
 * events; all of that behaviour is in the implementation. The only state declared is userParams, a
 * mutable map that the implementation owns and any holder of the instance can change. Several
 * strings appear under more than one path, so editing one copy never updates the others.
 */
package com.selrevan.tool.tracking

import com.selrevan.api.Response
import com.selrevan.dto.TicketsResponse
import com.selrevan.tool.TrackedTicket

/**
 * Every constant here is a const val, so Kotlin inlines its value into each call site at compile
 * time. Changing a string therefore takes effect only in modules that are recompiled, and a stale
 * build keeps sending the old value.
 */
interface TrackTool {
    object General {
        /**
         * This value is lowercase, while Event.MyBets.ACCEPTED is "ACCEPTED". String equality in
         * Kotlin is case-sensitive, so "accepted" == "ACCEPTED" is false; use the copy that
         * matches the data you compare against.
         */
        const val ACCEPTED = "accepted"
        const val CHECK_OPTION = "check"
        const val UNCHECK_OPTION = "uncheck"
        const val UNDEFINED = "undefined"
        /**
         * YES_OPTION/NO_OPTION and TRUE_OPTION/FALSE_OPTION are different strings for two-state
         * values. Only the second pair equals Boolean.toString(): true.toString() gives "true",
         * which matches TRUE_OPTION but not YES_OPTION.
         */
        const val YES_OPTION = "yes"
        const val NO_OPTION = "no"
        const val NOT_ACCEPTED = "not_accepted"
        const val TRUE_OPTION = "true"
        const val FALSE_OPTION = "false"
        const val MAX_LENGHT_MSG = 49
        const val PINNED = "pinned"
        const val UNPINNED = "unpinned"

        /**
         * These are plain Int counts, 100 and 40, with no logic attached. Any truncation that
         * relies on them has to read them explicitly, because declaring them limits nothing.
         */
        const val MAX_PARAM_LENGTH = 100
        const val MAX_EVENT_NAME_LENGTH = 40
    }

    object FavouriteTestVersion {
        const val PROPERTY_KEY = "fav_sec_test_ver"
    }

    object UserProperty {
        const val MULTIWIN_VERSION = "exp_multiwin20"
        const val ONETRUST_ID = "onetrust_id"
    }

    /**
     * Event shares nested object names with Param and Value (Login, PageView, Click,
     * SearchResult), and Param and Value share Multiwin. Refer to them by qualified path, such as
     * Event.Login versus Param.Login, because importing two of them by simple name into one file
     * clashes.
     */
    object Event {
        const val EVENT = "event"
        const val APP_OPEN = "app_open"
        const val DYNAMIC_LINK_APP_OPEN = "dynamic_link_app_open"
        const val SELECT_CONTENT = "select_content"
        const val LIST_ITEM_CLICK = "on_list_item_clicked"
        const val HCAPTCHA_INTERACTION = "hcaptcha_interaction"

        object Login {
            const val LOGIN_ERROR = "login_error"
            const val LOGIN_METHOD = "login_method"
            const val LOGOUT = "logout"
            const val NAME = "login"
        }

        /**
         * These values are identical to Click.LIKE_CLICK and Click.DISLIKE_CLICK. Events logged
         * through either pair carry the same name, and editing one pair splits them apart
         * silently.
         */
        object Rating {
            const val BUTTON_LIKE_CLICK = "button_like_click"
            const val BUTTON_DISLIKE_CLICK = "button_dislike_click"
        }

        object Bet {
            const val BET_CLICK = "bet_click"
            const val PLACEMENT_STATUS = "bet_placement_status"
        }

        object BetBooster {
            const val AVAILABLE = "action_betbooster"
            const val ADD_TO_TICKET = "action_betbooster_add_to_ticket"
            const val HIDDEN = "betbooster_hidden"
            const val UNHIDDEN = "betbooster_unhidden"
        }

        object Banner {
            const val CLICK = "top_banner_click"
            const val VISIT = "top_banner_view"
        }

        object Click {
            const val EVENT_CLICK = "event_click"
            const val EVENT_CLICK_TYPE = "event_click_type"
            const val EVENT_DETAILS = "event_details"
            const val DASHBOARD_CLICK = "dashboard_click"
            const val NOTIFICATIONS_CLICK = "notifications_click"
            const val ATTRIBUTION_CLICK = "attribution_click"
            const val TICKET_SELECT_CLICK = "ticket_selector_click"

            const val MARKER_ICON_CLICK = "marker_icon_click"
            const val MATCH_DETAILS_CLICK = "match_details_click"

            const val LIKE_CLICK = "button_like_click"
            const val DISLIKE_CLICK = "button_dislike_click"

            const val BOTTOM_MENU_CLICK = "bottom_menu_click"

            const val BUTTON_LOGIN = "button_login"

            const val MENU_HAMBURGER_CLICK = "menu_hamburger_click"

            const val PRODUCT_MENU_CLICK = "product_menu_click"

            const val TILE_CLICK = "tile_click"

            const val CHAT_USERS = "chat_users"

            const val CHAT_BET_PREVIEW = "chat_bet_preview"

            const val CLIENT_MENU_ITEM_CLICK = "client_menu_item_click"

            const val MENU_HAMBURGER_ITEM_CLICK = "menu_hamburger_item_click"

            const val COPY_TICKET = "copy_ticket"

            const val LIVE_PRODUCT_MENU_CLICK = "live_product_menu_click"
            /**
             * The constant name spells "FAVOURITE", but the value spells "favorite", as
             * Value.Click.FAVOURITE does. Searching sent data requires the value's spelling.
             */
            const val SPORT_FAVOURITE_CHANGE = "favorite_sport_click"

            const val BET_BUILDER_GUIDE = "bet_builder_guide_box_click"
            const val BET_BUILDER_TAB = "bet_builder_tab_click"
            const val BET_BUILDER_ODD_DESELECTION = "bet_builder_odd_deselection"

            const val MULTI_BUTTON_ACCEPTRATES = "multi_button_acceptrates"
            const val MULTI_GUIDE_CLICK = "multi_guide_click"
            const val MULTI_OVERVIEW_CLICK = "multi_overview_click"
            const val MULTI_OVERVIEW_INFODETAILS_CLICK = "multi_overview_infodetails_click"
            const val MULTI_MULTIWIN_CHOICE_CLICK = "multi_multiwin_choice_click"
            const val MULTI_PUSH_POPUP_CLICK = "multi_push_popup_click"
        }

        /**
         * The names here end in either "_visit" or "_view". The value is what gets sent, so two
         * constants with similar names can still produce unrelated event names.
         */
        object PageView {
            const val LOGIN_VISIT = "login_visit"
            const val DASHBOARD_VISIT = "dashboard_visit"
            const val BONUS_VISIT = "bonus_visit"
            const val LISTING_VISIT = "listing_visit"
            const val MATCH_VISIT = "match_visit"
            const val BETSLIP_VISIT = "betslip_visit"
            const val BETGAMES_VISIT = "betgames_visit"
            const val SOON_VISIT = "soon_visit"
            const val UPDATE_VISIT = "update_visit"
            const val ERROR_TEXT_VIEW = "error_text_view"

            const val MULTI_MULTIWIN_CHOICE_VIEW = "multi_multiwin_choice_view"
            const val MULTI_OVERVIEW_INFOMIN_WARNING_BUTTON_VIEW = "multi_overview_infomin_warning_button_view"
            const val MULTI_OVERVIEW_INFOMIN_WARNING_VIEW = "multi_overview_infomin_warning_view"
            const val MULTI_OVERVIEW_INFOSAVINGS_VIEW = "multi_overview_infosavings_view"
            const val MULTI_OVERVIEW_INFOTAX_VIEW = "multi_overview_infotax_view"
            const val MULTI_PUSH_POPUP_VIEW = "multi_push_popup_view"

            const val DASHBOARD_VIEW = "dashboard_view"

            const val BET_BUILDER_GUIDE_VIEW = "bet_builder_guide_view"
            /**
             * Go by the value: this sends "bet_builder_dialogguide_view", and
             * BET_BUILDER_BADGE_VIEW below sends "bet_builder_badge_click", which ends in "_click"
             * despite sitting among view names.
             */
            const val BET_BUILDER_ERROR = "bet_builder_dialogguide_view"
            const val BET_BUILDER_BADGE_VIEW = "bet_builder_badge_click"
            const val BET_BUILDER_INFO_BOX = "bet_builder_info_box_view"
        }

        object OneTrust {
            const val ALLOWED_ALL = "optanol_accept_all"
            const val DIALOG_OPEN = "optanol_banner_view"
            const val DECLINED = "optanol_rejected"

        }

        object AiRecommendations {
            const val BETSLIP_BUTTON_VIEW = "fdrt_reco_ai_betslip_view"
            const val BETSLIP_BUTTON_CLICK = "fdrt_reco_ai_betslip_click"
            const val EXIT_BUTTON_CLICK = "fdrt_reco_ai_exit_click"

            const val LIKE_BUTTON_CLICK = "fdrt_reco_ai_like_click"
            const val DISLIKE_BUTTON_CLICK = "fdrt_reco_ai_dislike_click"
        }

        object SearchResult {
            const val VIEW_SEARCH_RESULTS = "view_search_results"
        }

        object PromoBanner {
            const val CLICK = "promo_banner_click"
            const val EVENT_CLICK_NAME = "Promo Banner"
        }

        /**
         * TYPE_ACTIVE and TYPE_ACCEPTED both equal 1, and TYPE_RESOLVED is 0. A when over these
         * constants cannot tell the first two apart: in when (t) { TYPE_ACTIVE -> a; TYPE_ACCEPTED
         * -> b }, the b branch never runs. The status strings are uppercase, unlike the lowercase
         * ones in General.
         */
        object MyBets {
            const val TYPE_ACTIVE = 1
            const val TYPE_RESOLVED = 0
            const val ACCEPTED = "ACCEPTED"
            const val RESOLVED = "RESOLVED"
            const val UPDATED = "UPDATED"
            const val TYPE_ACCEPTED = 1

            const val TICKETS_NOT_MOVED_TO_RESOLVED = "mbt_not_moved_to_resolved"
            const val TICKETS_REAPPEARED = "mbt_tickets_reappeared"
            const val TICKET_STATE_IS_NULL = "mbt_ticket_state_null"
        }

        /**
         * DISPLAY_TYPE_* are Strings, while logMatchClick takes displayType as an Int, so moving
         * between the two needs a mapping that is not declared here. VS already carries its
         * surrounding spaces: "A" + VS + "B" gives "A vs. B".
         */
        object Match {
            const val DISPLAY_TYPE_END = "End"
            const val DISPLAY_TYPE_PRE = "Nadchodzące"
            const val DISPLAY_TYPE_RUN = "Live"
            /**
             * These equal Param.TEAMS_1 and Param.TEAMS_2 character for character, so they produce
             * the same map key whichever object supplies it.
             */
            const val TEAM1 = "teams_1"
            const val TEAM2 = "teams_2"
            const val VS = " vs. "
        }
    }

    /**
     * Keys are matched exactly, so case and spelling matter. Most are snake_case, but BANNER_ID
     * holds "bannerName" and ProductMenu.CURRENT_EVENT holds "current_screen_viewEvent".
     */
    object Param {
        const val SOURCE = "source"
        const val STATUS = "status"

        const val USER_HASH_ID = "user_hash_id"
        const val ID_OPPORTUNITY = "id_opportunity"
        const val EVENT_DATE = "event_date"
        const val BETS_PRODUCT = "bets_product"
        const val EVENT_NAME = "event_name"
        const val MATCH_ID = "match_id"
        const val SPORT = "sport"
        const val MARKET_NAME = "market_name"
        const val TEAMS_1 = "teams_1"
        const val TEAMS_2 = "teams_2"
        const val REGION = "region"
        const val ID_MATCH = "id_match"

        const val SECTION_NAME = "section_name"
        const val SECTION = "section"
        const val SPORT_CODE = "sport_code"
        const val PRODUCT_CATEGORY = "products_category"
        const val PRODUCT = "product"
        const val BANNER_ID = "bannerName"

        const val USER_LOGGED = "user_logged"
        const val BET_BOOSTER = "bet_booster"

        const val FASTBET_STATUS = "fastbet_status"
        const val NEW_TICKET_CREATOR_ALLOWED = "new_ticket_creator_allowed"

        const val ENVIRONMENT = "environment"

        const val DATE = "date"
        const val TIME = "time"

        const val EVENT_DETAILS_COUPON_VALUE_NOW = "event_details_coupon_value_now"
        const val EVENT_DETAILS_COUPON_VALUE_AFTER = "event_details_coupon_value_after"
        const val EVENT_DETAILS_ODDS = "event_details_odds"
        const val SELECTED_EVENT_COUPON = "selected_event_coupon"
        const val COUPON_STAKE = "coupon_stake"

        const val TICKET_NUMBER = "ticket_number"
        const val IS_ACTIVE = "is_active"
        const val MULTI_ELEMENT_PROPERTIES = "multi_element_properties"
        const val PROCESS = "process"
        const val PROJECT_NAME = "project_name"
        const val SCROLL = "scroll"

        const val DAYS_LEFT_TO_BLOCK = "day_left_to_block"
        const val ELEMENT_NAME = "element_name"
        const val ELEMENT_TYPE = "element_type"
        const val IS_TEMPORARY_ACC = "is_temporary_acc"

        const val PLATFORM = "platform"
        const val PROJECT = "project"
        const val STEP = "step"

        const val ITEM_NAME = "item_name"
        const val ITEM_ID = "item_id"

        const val IS_LIVE = "is_live"
        const val ODD_ID = "odd_id"
        /**
         * The constant is named as a dashboard variant, but the value is the key
         * "exp_new_dash_tab". Renaming the constant leaves the sent key unchanged; editing the
         * value changes it.
         */
        const val DASHBOARD_VARIANT = "exp_new_dash_tab"

        /**
         * VALUE_1 holds the same string as Param.PageView.MULTI_EDIT_VALUE_1, so either path
         * writes the same map key.
         */
        object Multiwin {
            const val VALUE_1 = "multi_edit_value_1"
            const val VALUE_2 = "multi_edit_value_2"
            const val VALUE_3 = "multi_edit_value_3"
        }

        /**
         * These three strings also appear as LoginAnalytics.PARAM_NEW_LOGIN_METHOD,
         * PARAM_OLD_LOGIN_METHOD and PARAM_METHOD. LOGIN_METHOD also equals
         * Event.Login.LOGIN_METHOD, so one string serves both as an event name and as a key.
         */
        object Login {
            const val NEW_LOGIN_METHOD = "new_login_method"
            const val OLD_LOGIN_METHOD = "old_login_method"
            const val LOGIN_METHOD = "login_method"
        }

        object ProductMenu {
            const val CURRENT_SCREEN = "current_screen_list"
            const val CURRENT_EVENT = "current_screen_viewEvent"
            const val FIELD_CLICK = "field_clicked"
            const val FIRST_ITEM_INDEX = "firstitem_index_length"
            const val ICON_ITEM = "iconitem_index"
        }

        /**
         * Most entries copy strings declared elsewhere: the Event.Click event names,
         * Event.SELECT_CONTENT and Param.STATUS. Here they act as parameter keys, and the same
         * text is an event name under Event.
         */
        object PageView {
            const val MULTI_EDIT_VALUE_1 = "multi_edit_value_1"
            const val EVENT_CLICK = "event_click"
            const val EVENT_CLICK_TYPE = "event_click_type"
            const val EVENT_DETAILS = "event_details"
            const val FILTER_TAB = "filter_tab"
            const val SELECT_CONTENT = "select_content"
            const val STATUS = "status"
            const val EVENT_VIEW_TYPE = "event_view_type"
            const val PLACE_OF_BET = "place_of_bet"
        }

        object SearchResult {
            const val SEARCH_TERM = "search_term"
        }

        /**
         * TIMESTAMP is a separate key from DATE and TIME, so a map can carry all three at once
         * without them overwriting each other.
         */
        const val TIMESTAMP = "timestamp"
    }

    /**
     * Value mixes English tokens with Polish labels, some of them non-ASCII such as those in
     * Click. The Kotlin compiler reads sources as UTF-8, so saving this file in another encoding
     * alters those characters and the strings sent.
     */
    object Value {
        const val REGULAR = "regular"
        const val SOCIAL = "social"
        const val RESELECTED = "reselected"
        /**
         * These two are Polish words, not the English tokens used by most neighbouring values. Any
         * comparison with them must use the exact text, including case.
         */
        const val ALL_ACTIVE = "Wszystko"
        const val TODAY = "Dzisiaj"
        const val INFORMATION = "information"

        const val USER_MODIFICATION = "user_modification"

        const val PROJECT_HYBRID = "app25"
        const val DETAILS = "details"

        const val ERROR = "ERROR"

        /**
         * Each variant is a one-letter uppercase string, so "a" does not equal VARIANT_A.
         */
        const val VARIANT_A = "A"
        const val VARIANT_B = "B"
        const val SELECT = "select"

        const val UNSELECT = "unselect"
        const val ACTION = "action"
        const val ELEMENT_MENU_ITEM = "menu_item"
        const val ELEMENT_TAB = "tab"

        object Component {
            const val BUTTON = "button"
            /**
             * OTHER and OTHERS differ only by a trailing "s", and each is sent as written.
             * Choosing the wrong one yields a distinct value, not a near match.
             */
            const val OTHER = "other"
            const val OTHERS = "others"
        }

        object Click {
            const val HAMBURGER_MENU = "hamburger_menu"
            const val LIVE_PRODUCT_MENU = "live_product_menu"
            const val PRODUCT_MENU = "product_menu"
            const val FAVOURITE = "favorite"

            /**
             * Several labels here coincide with strings elsewhere: LIVE equals
             * Event.Match.DISPLAY_TYPE_RUN. INFORMATION is capitalised, unlike Value.INFORMATION,
             * so the two do not compare equal.
             */
            const val SPORTS = "Sporty"
            const val SETTINGS = "Ustawienia"
            const val LIVE = "Live"
            const val GAMES = "Gry"
            const val INFORMATION = "Information"
            const val MY_BONUS = "Moje bonusy"
            const val BONUS = "Bonus"
            const val BONUS_SERIE = "BonuSerie"
            const val MY_COUPONS = "Moje kupony"
            const val MESSAGES = "Wiadomosci"
            const val DEPOZYT = "Depozyt"
            const val PAYWALL = "Wpłata"
            const val PAYOUT = "Wypłata"
            const val OPEN_DETAILS = "Open Details"
            const val LOGOUT = "Logout"
            const val START = "Start"
            const val REFRESH_ACCOUNT_BALANCE = "Odśwież stan konta"

            const val MULTIWIN_DROPDOWN = "multi_dropdownlist_coupontype"
            const val MULTIWIN_DROPDOWN_ACTIONS = "multi_dropdownlist_actions"
            const val MULTIWIN_MENU_ITEM = "multi_dropdownlist_coupontype_multi"
            const val MULTIWIN_INFO = "multi_infomulti"
            const val MULTIWIN_SETTINGS = "multi_settings"
            const val MULTIWIN_TOTAL_RATE = "multi_field_totalrate"

            const val MULTIWIN_GUIDE_SEQ = "multi_guide_seq"
            const val MULTIWIN_GUIDE_BACK = "multi_guide_button_back"
            const val MULTIWIN_GUIDE_SKIP = "multi_guide_button_skip"
            const val MULTIWIN_GUIDE_NEXT = "multi_guide_button_next"
            const val MULTIWIN_GUIDE_IMAGE = "multi_guide_img"
            const val MULTIWIN_GUIDE_EXIT = "multi_guide_button_exit"
            const val MULTI_INFOTEXT = "multi_infotext"

            const val MULTI_INFOTEXT_BUTTON = "multi_infotext_button_details"

            const val MULTI_INFODETAILS_TEXT = "multi_infodetails_text"
            const val MULTI_INFODETAILS_BUTTON_OK = "multi_infodetails_button_ok"
            const val MULTI_INFODETAILS_BUTTON_EXIT = "multi_infodetails_button_exit"

            const val MULTI_POPUP_INFO = "multi_popup_info"
            const val MULTI_POPUP_EXIT = "multi_popup_exit"

            const val MULTI_INFOTAX = "multi_infotax"
            const val MULTI_INFOSAVINGS = "multi_infosavings"
            const val MULTI_INFOSAVINGS_BUTTON_ENABLE = "multi_infosavings_button_enable"

            const val MULTI_INFOMIN_WARNING_MINWIN = "multi_infomin_warning_minwin"
            const val MULTI_INFOMIN_WARNING_MAXCOUPONS = "multi_infomin_warning_maxcoupons"
            const val MULTI_INFOMIN_WARNING_MAIN = "multi_infomin_warning_main"

            const val MULTI_INFOMIN_WARNING_BUTTON = "multi_infomin_warning_button"
        }

        object Bet {
            const val BET_CLICK_TYPE_TOP_BOX = "Top Box"
            const val BET_CLICK_TYPE_LISTING = "Listing"
        }

        /**
         * The annotation only silences an IDE inspection and has no effect at runtime or on the
         * compiled value.
         */
        @Suppress("unused")
        object Environment {
            const val STG = "stg"
        }

        object Multiwin {
            const val MULTI_FIELD_MAXWIN = "maxwin"
        }

        /**
         * The method and error strings here are the same as LoginAnalytics.METHOD_* and ERROR_*
         * (ERROR_LOGIN_DEFAULT equals ERROR_SERVER). Keep both sets in step when changing either
         * one.
         */
        object Login {
            const val METHOD_FACE = "face"
            const val METHOD_FINGERPRINT = "fingerprint"
            const val METHOD_PIN = "pin"
            const val METHOD_PASSWORD = "password"

            const val ERROR_BAD_PIN = "bad_pin"
            const val ERROR_BAD_FACE = "bad_face_recognition"
            const val ERROR_BAD_FINGERPRINT = "bad_fingerprint"
            const val ERROR_BAD_PASSWORD = "bad_password"
            const val ERROR_LOGIN_DEFAULT = "server_error_while_try_logging_in"
        }

        /**
         * Section values are display-style strings with spaces and capitals, apart from
         * PLAYERS_PROFILE, which is snake_case. LOGIN and LOGIN_PIN equal
         * LoginAnalytics.SECTION_LOGIN and SECTION_PIN.
         */
        object Section {
            const val HOME = "Home"
            const val ECOUPON = "E-Coupon"
            const val REGISTRATION = "Registration"
            const val LOGIN = "Login"
            const val LOGIN_PIN = "Login Pin"
            const val SETTING = "Setting"
            const val CHAT = "Chat"
            const val PRIVATE_MESSAGES = "Private Messages"
            const val DASHBOARD = "Dashboard"
            const val SPLASH = "Splash"
            const val WEBVIEW = "Webview"
            const val UPDATE = "Update"
            const val COUPON = "Coupon"
            const val MATCH = "Match"
            const val GAMES = "Games"
            const val OPPORTUNITY_TYPE = "Opportunity Type"
            const val DETAIL = "Detail"
            const val DETAIL_PREM = "Detail Prem"
            const val DETAIL_LIVE = "Detail Live"
            const val RESPONSIBLE_GAMING = "Responsible Gaming"
            const val CALENDAR = "Calendar"
            const val CALENDAR_LIVE = "Calendar Live"
            const val CALENDAR_PREMATCH = "Calendar Prematch"
            const val ESPORT = "ESport"
            const val SPORTS = "Sports"
            const val POPULARNE = "Popularne"
            const val ORDER_PAYIN = "Order Payin"
            const val PLAYERS_PROFILE = "players_profile"
            const val VSPORT = "VSport"

            const val SPORTS_LIST = "Sports List"
            const val SPORT_DETAIL = "Sport Detail"
            const val LEAGUE_DETAIL = "League Detail"
            const val BETGAMES = "Betgames"
            const val BETSLIP = "Betslip"
            const val MY_ACCOUNT = "My Account"
            const val COUPON_SCAN = "Coupon Scan"
            const val LISTING = "Listing"
            const val TICKET_BARCODE = "Ticket Barcode"
            const val TICKET_DETAIL = "Ticket Detail"
            const val PAYPAL = "PayPal"
            const val BONUS = "Bonus"
            const val CLUB_CARD = "Club Card"
            const val CHANGE_PASSWORD = "Change Password"
            const val BRANCH_OFFICE_MAP = "Branch Office Map"
            const val SCAN_COUPON = "Scan Coupon"
            const val ORDER_VOUCHER = "Order Voucher"
            /**
             * Unlike the other English-named sections, this value is Polish text. A lookup by the
             * English constant name therefore won't match the sent string.
             */
            const val RECOMMENDATIONS = "Dla Ciebie"
            const val HELP_ONLINE = "Help Online"
            const val PAY_OUT = "Pay Out"
            const val SEARCH = "Search"
            const val SIDE_MENU = "Side Menu"
        }

        object Coupon {
            const val TICKET = "ticket"
        }

        object ProductMenu {
            const val PAGE_CARUSEL = "ProductCarusel"
            const val PAGE_DASHBOARD = "PageDashboard"
        }

        /**
         * SOCIAL here holds the same string as Value.SOCIAL, although the two sit in different
         * groups.
         */
        object CookieSection {
            const val NECESSARY = "necessary"
            const val FUNCTIONAL = "functional"
            const val TARGETING = "targeting"
            const val PERFORMANCE = "performance"
            const val SOCIAL = "social"
        }
    }

    /**
     * LoginAnalytics repeats, under its own names, strings from Event.Login, Param.Login and
     * Value.Login. The suppression only silences spell-checking in the IDE.
     */
    @Suppress("SpellCheckingInspection")
    object LoginAnalytics {
        const val SECTION_LOGIN = "Login"
        const val SECTION_FINGERPRINT = "Login Fingerprint"
        const val SECTION_PIN = "Login Pin"

        /**
         * The key is "passed", which is paired by name with EVENT_HCAPTCHA ("hcaptcha_result") in
         * this object.
         */
        const val PARAM_HCAPTCHA = "passed"

        const val EVENT_LOGIN = "login"
        const val EVENT_ERROR = "login_error"
        const val EVENT_HCAPTCHA = "hcaptcha_result"
        const val EVENT_LOGIN_VISIT = "login_visit"
        /**
         * This value is uppercase "BUTTON_LOGIN", while Event.Click.BUTTON_LOGIN is lowercase
         * "button_login", so the two send different names.
         */
        const val EVENT_LOGIN_CLICK = "BUTTON_LOGIN"
        const val EVENT_LOGOUT = "logout"
        const val EVENT_METHOD = "login_method" // same as PARAM_METHOD ?

        const val PARAM_SECTION_NAME = "section_name"
        const val PARAM_METHOD = "login_method"
        const val PARAM_OLD_LOGIN_METHOD = "old_login_method"
        const val PARAM_NEW_LOGIN_METHOD = "new_login_method"

        const val METHOD_PASS = "password"
        const val METHOD_PIN = "pin"
        const val METHOD_FACE = "face"
        const val METHOD_FINGERPRINT = "fingerprint"

        const val ERROR_BAD_PASSWORD = "bad_password"
        const val ERROR_BAD_PIN = "bad_pin"
        const val ERROR_BAD_FACE = "bad_face_recognition"
        const val ERROR_BAD_FINGERPRINT = "bad_fingerprint"
        const val ERROR_SERVER = "server_error_while_try_logging_in"
    }

    /**
     * As a data class, EventLog gets equals, hashCode, copy and component functions from name and
     * params. Two instances with the same name and equal maps compare equal. Its params disallow
     * null values, unlike those accepted by logEvent.
     */
    data class EventLog(val name: String, val params: Map<String, Any>)

    /**
     * The property is declared as a MutableMap, so any holder of a TrackTool can add or remove
     * entries. The same map object is seen by every caller of that instance.
     */
    val userParams: MutableMap<String, String>

    /**
     * Both take a single Boolean. One reports visibility and the other availability, matching
     * Event.BetBooster's HIDDEN/UNHIDDEN and AVAILABLE names.
     */
    fun logBetBoosterShowedEvent(visible: Boolean)
    fun logBetboosterAvailable(available: Boolean)
    /**
     * Takes no arguments, so the id it sets has to come from state the implementation already
     * holds.
     */
    fun setUserId()

    fun logNotificationsClick(isActive: Boolean)
    fun logAppOpenEvent(ntcAllowed: Boolean)
    fun logPageviewEvent(eventName: String, sectionName: String)

    /**
     * This overload takes a MutableMap, so by its signature the implementation may write into the
     * caller's map. Pass a fresh map if the caller reuses it.
     */
    fun logPageviewEvent(eventName: String, sectionName: String, params: MutableMap<String, Any>)
    /**
     * Values may be null here, while EventLog requires non-null values. Anything converting
     * between the two must drop or replace nulls.
     */
    fun logEvent(eventName: String, params: Map<String, Any?>)
    /**
     * The no-params overload only supplies a name, and what extra data goes along is decided by
     * the implementation.
     */
    fun logEvent(eventName: String)

    /**
     * Values are Strings only, so a Boolean must be converted first, for example true.toString()
     * gives "true", equal to General.TRUE_OPTION.
     */
    fun setFirebaseUserProperty(propertyName: String, propertyValue: String)

    /**
     * The only Int here is daysLeftToBlock; isTemporaryAccount is a plain Boolean, and the other
     * three are free-form Strings.
     */
    fun logVerificationOpen(step: String, elementName: String, elementType: String, isTemporaryAccount: Boolean, daysLeftToBlock: Int)


    /**
     * Every argument except isFastBet is a String, and isFastBet is nullable, giving three states:
     * true, false or unknown. Here scroll is a String, while logMatchClick takes it as an Int.
     */
    fun logOddClick(
            sectionName: String,
            eventClick: String,
            eventDetails: String,
            eventClickType: String,
            teams1: String,
            teams2: String,
            scroll: String,
            region: String,
            marketName: String,
            matchId: String,
            isFastBet: Boolean?
    )


    /**
     * displayType and scroll are Ints. The String display types in Event.Match cannot be passed
     * directly.
     */
    fun logMatchClick(
            matchName: String,
            team1: String,
            team2: String,
            displayType: Int,
            regionName: String,
            sectionName: String,
            scroll: Int
    )


    /**
     * This and the two other state-null methods receive the whole Response rather than extracted
     * tickets, so the implementation reads whatever fields it needs from it.
     */
    fun logMyBetsActiveTicketsStateIsNull(response: Response<TicketsResponse>)


    /**
     * The ticket lists arrive as functions rather than values. Each list is built only if and when
     * the implementation invokes the lambda, and calling one twice recomputes it.
     */
    fun logMyBetsTicketsRandomlyDisappearedInView(
            typeData: Int,
            getAcceptedTickedIds: () -> List<TrackedTicket>,
            getResolvedTickedIds: () -> List<TrackedTicket>
    )


    fun logMyBetsUpdatedTicketsStateIsNull(response: Response<TicketsResponse>)


    fun logMyBetsSettledTicketsStateIsNull(response: Response<TicketsResponse>)


    /**
     * The only method returning a value. The signature does not say what true means, so check the
     * implementation before branching on the result.
     */
    fun logFilteredEvent(eventName: String, filterList: List<String>): Boolean
}
