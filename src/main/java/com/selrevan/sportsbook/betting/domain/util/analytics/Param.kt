/*
 * Collects the parameter keys, plus a few fixed values, that analytics events use. They are
 * compile-time String and Int constants, grouped into nested objects by event kind: purchase, page
 * view, click, multiwin, item and bet placement. Nothing is computed here, and there is no state
 * or call order to respect: callers read a constant and pass it as a key or a value.
 * Purchase.Values and Items.Category hold values rather than keys. Some strings repeat across
 * groups, such as "is_live" and "event_click", so editing one constant leaves its twin unchanged.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

/**
 * Centralna konfiguracja parametrów analitycznych.
 * Zawiera klucze parametrów używane w śledzonych zdarzeniach.
 */
object Param {

    /**
     * Parametry ID oferty.
     */
    internal const val ID_OPPORTUNITY = "id_opportunity"

    /**
     * Parametr czy zdarzenie dotyczy zakładu na żywo.
     */
    internal const val IS_LIVE = "is_live"

    /**
     * Parametry dla zdarzenia kliknięcia w zawartość (select_content).
     */
    internal const val SELECT_CONTENT = "select_content"

    /**
     * Parametr produktu zakładu.
     */
    internal const val BETS_PRODUCT = "bets_product"

    /**
     * Both strings differ from the keys Purchase.SECTION ("section") and Purchase.STAKE ("stake"),
     * so neither pair is interchangeable.
     */
    internal const val SECTION_NAME = "section_name"
    internal const val COUPON_STAKE = "coupon_stake"

    /**
     * Parametry specyficzne dla funkcjonalności Event details.
     */
    internal const val EVENT_DETAILS_ODDS = "event_details_odds"
    internal const val EVENT_DETAILS_COUPON_VALUE_NOW = "event_details_coupon_value_now"
    internal const val EVENT_DETAILS_COUPON_VALUE_AFTER = "event_details_coupon_value_after"

    /**
     * Parametry dla zdarzenia zakupu.
     */
    internal object Purchase {
        /**
         * These two are event names rather than parameter keys, kept beside the purchase keys that
         * go with them.
         */
        const val EVENT_ADD_TO_CART = "add_to_cart"
        const val EVENT_PURCHASE = "purchase"

        /**
         * The keys for each entry under ITEMS are in the Items object.
         */
        const val ITEMS = "items"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
        const val CURRENCY = "currency"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val SECTION = "section"
        const val SUB_TAB = "sub_tab"
        const val TIME_FILTER = "time_filter"
        /**
         * Purchase.STAKE and BetPlacement.STAKE are both "stake", and both BETSLIP_TYPE constants
         * are "betslip_type", so a change to one should be checked against the other.
         */
        const val STAKE = "stake"
        const val STATUS_NAME = "status_name"
        const val BETSLIP_TYPE = "betslip_type"
        const val COUPON_TYPE = "coupon_type"

        /**
         * Wartości specyficzne dla parametrów zdarzenia zakupu.
         */
        internal object Values {
            /**
             * "PLN" is the ISO 4217 code for the Polish zloty.
             */
            const val CURRENCY_PL = "PLN"
            const val BRAND = "STS"
            /**
             * LIVE, PREMATCH and BETGAMES here use the same strings as Items.Category.LIVE,
             * PREMATCH and BETGAMES.
             */
            const val COUPON_TYPE_LIVE = "Live"
            const val COUPON_TYPE_PREMATCH = "Prematch"
            const val COUPON_TYPE_ECOUPON = "E-coupon"
            const val COUPON_TYPE_BETGAMES = "Betgames"
            const val BETBUILDER = "Betbuilder"
            const val SUCCESS = "Successful"
            /**
             * ZERO and ONE are Int constants, unlike the String values around them, so they fit
             * only where an Int is accepted.
             */
            const val ZERO = 0
            const val ONE = 1
        }
    }

    /**
     * Parametry dla zdarzenia przeglądu strony (page view).
     */
    internal object PageView {
        /**
         * These three keys use the same strings as the first three in Click, and
         * MULTI_EDIT_VALUE_1 below equals Multiwin.VALUE_1.
         */
        const val EVENT_CLICK = "event_click"
        const val EVENT_CLICK_TYPE = "event_click_type"
        const val EVENT_DETAILS = "event_details"

        // dynamiczna wartość (multiwin)
        const val MULTI_EDIT_VALUE_1 = "multi_edit_value_1"
    }

    /**
     * Parametry dla zdarzenia kliknięcia (click).
     */
    internal object Click {
        const val EVENT_CLICK = "event_click"
        const val EVENT_CLICK_TYPE = "event_click_type"
        const val EVENT_DETAILS = "event_details"

        // multiwin
        const val MULTI_PUSH_POPUP_CLICK = "multi_push_popup_click"
        /**
         * MULTI_FIELD_MAXWIN maps to "maxwin", without the "multi_" prefix the other keys in this
         * group carry.
         */
        const val MULTI_OVERVIEW_CLICK = "multi_overview_click"
        const val MULTI_BUTTON_ACCEPTRATES = "multi_button_acceptrates"
        const val MULTI_FIELD_MAXWIN = "maxwin"
        const val MULTI_OVERVIEW_INFODETAILS_CLICK = "multi_overview_infodetails_click"
        const val MULTI_MULTIWIN_CHOICE_CLICK = "multi_multiwin_choice_click"
        const val MULTI_GUIDE_CLICK = "multi_guide_click"
    }

    /**
     * Parametry dla multiwin'a.
     */
    internal object Multiwin {
        // multiple value parameters
        const val VALUE_1 = "multi_edit_value_1"
        /**
         * VALUE_1 to VALUE_3 differ only in their trailing digit, so a new slot follows the same
         * pattern.
         */
        const val VALUE_2 = "multi_edit_value_2"
        const val VALUE_3 = "multi_edit_value_3"
    }

    /**
     * Parametry szczegółowe dla pojedynczych elementów (items).
     */
    internal object Items {
        const val ITEM_NAME = "item_name"
        const val ITEM_CATEGORY = "item_category"
        /**
         * The category keys run from ITEM_CATEGORY, with no digit, to ITEM_CATEGORY5; there is no
         * "item_category1".
         */
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val ITEM_CATEGORY4 = "item_category4"
        const val ITEM_CATEGORY5 = "item_category5"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_ID = "item_id"
        const val ITEM_VARIANT = "item_variant"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val INDEX = "index"
        /**
         * TEAM1 and TEAM2 are plain keys without the "item_" prefix the other item keys use.
         */
        const val TEAM1 = "team1"
        const val TEAM2 = "team2"

        /**
         * Kategorie elementów.
         */
        internal object Category {
            /**
             * The values start with a capital letter, matching the coupon type values in
             * Purchase.Values.
             */
            const val PREMATCH = "Prematch"
            const val LIVE = "Live"
            const val BETGAMES = "Betgames"
            const val VSPORT = "Vsport"
        }
    }

    /**
     * Parametry dla zdarzeń składania zakładu.
     */
    internal object BetPlacement {
        const val COUPON_VALUE_NOW = "coupon_value_now"
        const val COUPON_VALUE_IN_TOTAL = "coupon_value_in_total"
        const val SELECTED_AMT = "selected_amt"
        const val REMOVED_AMT = "removed_amt"
        const val RESELECTED_AMT = "reselected_amt"
        const val UNSELECTED_AMT = "unselected_amt"
        const val TOTAL_ODDS_INITIAL = "total_odds_initial"
        const val TOTAL_ODDS_FINAL = "total_odds_final"
        const val NUMBER_OF_EVENTS = "number_of_events"
        /**
         * Has the same string as the top-level Param.IS_LIVE.
         */
        const val AUTOMATIC_ACCEPTANCE_MODE = "automatic_acceptance_mode"
        const val IS_LIVE = "is_live"
        const val TICKET_NUMBER = "ticket_number"
        const val STAKE = "stake"
        const val PROCESING_TIME = "procesing_time"
        /**
         * These lowercase bet-type strings differ from Purchase.Values, so BET_BUILDER
         * ("bet_builder") cannot stand in for BETBUILDER ("Betbuilder").
         */
        const val COMBI = "combi"
        const val SOLO = "solo"
        const val AKO = "ako"
        const val BET_BUILDER = "bet_builder"
        const val MULTIWIN = "multiwin"
        const val SAFE_BET = "safe_bet"
        const val MAXIKOMBI = "maxikombi"
        const val BET_STATUS_CODE = "bet_status_code"
        /**
         * "bet_status_name" is a different key from Purchase.STATUS_NAME ("status_name").
         */
        const val BET_STATUS_NAME = "bet_status_name"
        const val BETSLIP_METHOD = "betslip_method"
        const val BETSLIP_TYPE = "betslip_type"
        const val MULTIWIN_SPLIT_COUNT = "multiwin_split_count"
    }
}
