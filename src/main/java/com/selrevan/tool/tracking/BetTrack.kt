/*
 * Declares the analytics contract for bet placement and for add-to-cart and purchase events. It
 * also holds the data classes passed to that contract and the event names, parameter keys and
 * fixed values used to build events. Placement is reported through two calls: one carries values
 * known before submission, such as stake and initial odds, and the other carries a
 * BetTrackFinalizeData with acceptance, final odds and ticket number. Each purchase method takes a
 * summary object plus a list of PurchaseTrackItem. Every key is a compile-time constant nested in
 * the Event, Param and Value objects.
 */
package com.selrevan.tool.tracking

/**
 * Track Bet Placement Analytics
 */
interface BetTrack {
    // Bet Placement
    fun betPlacementInitialize(
        pIsLive: Boolean, pBetSlipType: String, pStake: String,
        pInitialOdds: String, pIsSafeBet: Boolean, pAcceptanceMode: Int
    )
    /**
     * Takes the whole result as one BetTrackFinalizeData, so new outcome fields go into that class
     * rather than into this signature.
     */
    fun betPlacementFinalize(data: BetTrackFinalizeData)

    // Purchase
    fun trackAddToCart(addToCartTrackData: AddToCartTrackData, items: List<PurchaseTrackItem>)
    fun trackPurchase(purchaseTrackData: PurchaseTrackData, items: List<PurchaseTrackItem>)

    /**
     * selectedOddCount defaults to 1 and the other three odd counts default to 0, so a caller may
     * pass only the first twelve values. pMsg is the only nullable field.
     */
    data class BetTrackFinalizeData(
        val pIdMsg: Int, val pMsg: String?,
        val isAccepted: Boolean, val pOddsFinal: String,
        val enabledOddCount: Int, val ticketNumber: String,
        val isBetBuilder: Boolean, val isMultiwinBet: Boolean,
        val splitCount: Int, val betMethodId: Int,
        val couponValue: Double, val couponValueUnselectedIncl: Double,
        val selectedOddCount: Int = 1,
        val unselectedOddCount: Int = 0, val reselectedOddCount: Int = 0, val removedOddCount: Int = 0
    )


    /**
     * Keys
     */
    object Event {
        // The only name in Event; the add_to_cart and purchase event names live in Param.Purchase
        // instead.
        const val PLACEMENT_STATUS = "bet_placement_status"
    }

    object Param {
        /**
         * Per-item keys: ITEM_CATEGORY through ITEM_CATEGORY5 give five category slots, and TEAM1
         * and TEAM2 are extra keys beyond them.
         */
        object Items {
            const val ITEM_ID = "item_id"
            const val ITEM_NAME = "item_name"

            const val ITEM_BRAND = "item_brand"
            const val ITEM_CATEGORY = "item_category"
            const val ITEM_CATEGORY2 = "item_category2"
            const val ITEM_CATEGORY3 = "item_category3"
            const val ITEM_CATEGORY4 = "item_category4"
            const val ITEM_CATEGORY5 = "item_category5"
            const val ITEM_VARIANT = "item_variant"

            const val PRICE = "price"
            const val QUANTITY = "quantity"
            const val INDEX = "index"

            // Additional Params
            const val TEAM1 = "team1"
            const val TEAM2 = "team2"

            /**
             * LIVE, PREMATCH and BETGAMES hold the same strings as the matching COUPON_TYPE
             * constants in Purchase.Values. They are still separate constants, so changing one
             * leaves the other as it was.
             */
            object Category {
                const val LIVE = "Live"
                const val PREMATCH = "Prematch"
                const val VSPORT = "Vsport"
                const val BETGAMES = "Betgames"
            }
        }

        object BetPlacement {
            const val SOLO = "solo"
            const val AKO = "ako"
            const val COMBI = "combi"
            const val MAXIKOMBI = "maxikombi"

            const val MULTIWIN = "multiwin"
            const val MULTIWIN_SPLIT_COUNT = "multiwin_split_count"

            const val BET_BUILDER = "bet_builder"
            const val SAFE_BET = "safe_bet"

            const val IS_LIVE = "is_live"
            const val STAKE = "stake"
            const val COUPON_VALUE_NOW = "coupon_value_now"
            const val COUPON_VALUE_IN_TOTAL = "coupon_value_in_total"
            const val BETSLIP_TYPE = "betslip_type"
            const val BETSLIP_METHOD = "betslip_method"

            const val TOTAL_ODDS_INITIAL = "total_odds_initial"
            const val TOTAL_ODDS_FINAL = "total_odds_final"
            const val PROCESING_TIME = "procesing_time"
            const val NUMBER_OF_EVENTS = "number_of_events"

            const val TICKET_NUMBER = "ticket_number"
            const val BET_STATUS_NAME = "bet_status_name"
            const val BET_STATUS_CODE = "bet_status_code"
            const val AUTOMATIC_ACCEPTANCE_MODE = "automatic_acceptance_mode"

            const val SELECTED_AMT = "selected_amt"
            const val UNSELECTED_AMT = "unselected_amt"
            const val RESELECTED_AMT = "reselected_amt"
            const val REMOVED_AMT = "removed_amt"
        }

        object Purchase {
            /**
             * ZERO and ONE are Int constants, while every other value here is a String.
             */
            object Values {
                const val BETBUILDER = "Betbuilder"
                const val ZERO = 0
                const val ONE = 1

                const val SUCCESS = "Successful"
                const val CURRENCY_PL = "PLN"
                const val BRAND = "STS"
                const val COUPON_TYPE_PREMATCH = "Prematch"
                const val COUPON_TYPE_LIVE = "Live"
                const val COUPON_TYPE_BETGAMES = "Betgames"
                const val COUPON_TYPE_ECOUPON = "E-coupon"
            }

            /**
             * Event names for the purchase flow, kept beside its parameter keys rather than in
             * Event.
             */
            const val EVENT_ADD_TO_CART = "add_to_cart"
            const val EVENT_PURCHASE = "purchase"

            const val STATUS_NAME = "status_name"
            const val CURRENCY = "currency"
            const val VALUE = "value"
            const val TRANSACTION_ID = "transaction_id"
            const val SHIPPING = "shipping"
            const val TAX = "tax"
            const val ITEMS = "items"
            const val SECTION = "section"
            const val SUB_TAB = "sub_tab"
            const val TIME_FILTER = "time_filter"
            const val COUPON_TYPE = "coupon_type"


            /**
             * Same strings as BetPlacement.BETSLIP_TYPE and BetPlacement.STAKE, so either
             * reference yields an identical key.
             */
            const val BETSLIP_TYPE = "betslip_type"
            const val STAKE = "stake"
        }
    }

    object Value {
        /**
         * These values are Strings, while betPlacementInitialize takes pAcceptanceMode as an Int.
         */
        object AcceptanceMode {
            const val NONE = "none"
            const val HIGHER = "higher"
            const val ALL = "all"
        }
    }

    /**
     * Summary for one add-to-cart event. The odd value is a String, like every odds and stake
     * value in these classes.
     */
    data class AddToCartTrackData(
        val oddValue: String,
        val isLive: Boolean,
        val isBetGames: Boolean,
        val isEcoupon: Boolean,
        val section: String,
        val subTab: String,
        val timeFilter: String,
    )

    /**
     * Summary for one purchase. isSuccess and statusMessage carry the outcome, and transactionId
     * identifies the transaction.
     */
    data class PurchaseTrackData(
        val transactionId: String,
        val oddValue: String,
        val stake: String,
        val betslipType: String,
        val oddsCount: Int,
        val isLive: Boolean,
        val isBetGames: Boolean,
        val isEcoupon: Boolean,
        val isSuccess: Boolean,
        val statusMessage: String,
        val section: String
    )

    /**
     * One line of a cart or purchase. team1 and team2 default to null, so callers may omit them.
     * isLive, isVsport and isBetGames are independent Booleans, so nothing here stops more than
     * one from being true.
     */
    data class PurchaseTrackItem(
        val id: String,
        val name: String,
        val index: Int,
        val sportName: String,
        val regionName: String,
        val leagueName: String,
        val zaklad: String,
        val odd: String,
        val isBetBuilder: Boolean,
        val isLive: Boolean,
        val isVsport: Boolean,
        val isBetGames: Boolean,
        val team1: String? = null,
        val team2: String? = null
    )
}
