/*
 * Records a bet placement across two calls and reports purchase and add-to-cart events, passing
 * every event map to TrackTool.logEvent. betPlacementInitialize stores the start time, stake,
 * initial odds, betslip type and live acceptance mode in fields. betPlacementFinalize reads those
 * fields to build a "bet_placement_status" event and then clears them, so initialize must run
 * first for the stake, odds and processing time to mean anything. Numeric strings are parsed with
 * either a comma or a dot as the decimal separator, and a value that fails to parse silently drops
 * the event. trackPurchase and trackAddToCart use no stored field except the safe-bet flag, which
 * getBetslipType consults.
 */
package com.selrevan.tool.tracking

import com.selrevan.entity.BSCoupon
import com.selrevan.util.BSDateTime

@Suppress("SpellCheckingInspection")
internal class BetTrackImpl(private val trackTool: TrackTool) : BetTrack {

    /**
     * Only betPlacementInitialize sets this, and resetValues leaves it as is, so the last value
     * set here also shapes betslip_type in trackPurchase.
     */
    private var isSafeBet: Boolean = false
    /**
     * Epoch milliseconds taken at initialize; finalize subtracts it from the current time, and
     * resetValues sets it back to 0.
     */
    private var mStartProcesmilis = 0L
    private var mIsLive = false
    private var mBetslipType = ""
    private var mAcceptanceMode = ""
    /**
     * Stake and initial odds are kept as raw text and parsed only in betPlacementFinalize.
     */
    private var mStake = ""
    private var mOddsInitial = ""


    override fun betPlacementInitialize(pIsLive: Boolean,
                                        pBetSlipType: String,
                                        pStake: String,
                                        pInitialOdds: String,
                                        pIsSafeBet: Boolean,
                                        pAcceptanceMode: Int) {
        mStartProcesmilis = BSDateTime.now().toEpochMilliseconds()
        this.isSafeBet = pIsSafeBet
        mBetslipType = pBetSlipType
        mStake = pStake
        mOddsInitial = pInitialOdds
        mIsLive = pIsLive

        // Stays "none" for prematch bets and for live modes other than ALL and HIGH.
        var accMode = "none"

        if (pIsLive) {
            val mode = BSCoupon.AcceptanceMode.getById(pAcceptanceMode)

            when (mode) {
                BSCoupon.AcceptanceMode.ALL -> {
                    accMode = "all"
                }
                BSCoupon.AcceptanceMode.HIGH -> {
                    accMode = "higher"
                }
                else -> {
                }
            }
        }

        mAcceptanceMode = accMode
    }

    override fun betPlacementFinalize(data: BetTrack.BetTrackFinalizeData) {
        // With no status message, nothing is logged and the stored values are kept for a later
        // finalize.
        val message = data.pMsg ?: return

        // The status name is cut to its first 49 characters.
        val details = mutableMapOf<String, Any?>(
            "bet_status_code" to data.pIdMsg,
            "bet_status_name" to message.take(49),
            "is_live" to mIsLive,
            "automatic_acceptance_mode" to mAcceptanceMode,
        )

        // An empty or unparsable stake, as after resetValues, drops the event before resetValues
        // runs.
        val stake = mStake.commaAgnosticToDouble()
        if (stake != null) {
            details["stake"] = stake
        } else return

        val totalOddsInitial = mOddsInitial.commaAgnosticToDouble()
        if (totalOddsInitial != null) {
            details["total_odds_initial"] = totalOddsInitial
        } else return

        details["number_of_events"] = data.enabledOddCount
        details["ticket_number"] = data.ticketNumber

        // These booleans are sent as "yes" or "no".
        details["bet_builder"] = data.isBetBuilder.toYesOrNo()
        details["multiwin"] = data.isMultiwinBet.toYesOrNo()
        details["multiwin_split_count"] = data.splitCount

        val betMethod = BSCoupon.BetMethod.getById(data.betMethodId)
        details["betslip_method"] = betMethod.name

        // For example, an empty stored type with one enabled odd gives "solo", and with three
        // gives "ako".
        val pBSTicketType = getBetslipType(mBetslipType, data.enabledOddCount)
        details["betslip_type"] = pBSTicketType
        details["coupon_value_now"] = data.couponValue
        details["coupon_value_in_total"] = data.couponValueUnselectedIncl
        details["selected_amt"] = data.selectedOddCount
        details["unselected_amt"] = data.unselectedOddCount
        details["reselected_amt"] = data.reselectedOddCount
        details["removed_amt"] = data.removedOddCount

        // A rejected bet reports 0.0, while an accepted bet whose final odds fail to parse drops
        // the whole event.
        val totalOddsFinal =
            if (data.isAccepted) {
                data.pOddsFinal.commaAgnosticToDouble() ?: return
            } else {
                0.0
            }

        details["total_odds_final"] = totalOddsFinal
        // For example, a start at 1000 ms and a current time of 3500 ms give 2500.0.
        details["procesing_time"] = (BSDateTime.now().toEpochMilliseconds() - mStartProcesmilis).toDouble()

        trackTool.logEvent("bet_placement_status", details)

        // Runs only when the event was actually logged, because every early return above skips it.
        resetValues()
    }

    /**
     * For example, "1,85" becomes "1.85" and then 1.85, while "1,000.5" becomes "1.000.5" and
     * yields null.
     */
    private fun String.commaAgnosticToDouble() = this
        .replace(",", ".")
        .toDoubleOrNull()

    /**
     * Branch order sets priority: "MaxiKombi" gives "combi" even for a safe bet, a safe bet beats
     * an empty name, and any other name is just lowercased.
     */
    private fun getBetslipType(pTypeName: String, pSelectedOddsAmount: Int): String {
        val type = when {
            pTypeName.lowercase() == "maxikombi" -> "combi"
            isSafeBet -> "safe_bet"
            pTypeName == "" -> {
                if (pSelectedOddsAmount == 1)
                    "solo"
                else
                    "ako"
            }
            else -> pTypeName.lowercase()
        }

        return type
    }

    /**
     * Clears everything betPlacementInitialize wrote except isSafeBet.
     */
    private fun resetValues() {
        mStartProcesmilis = 0
        mIsLive = false
        mBetslipType = ""
        mAcceptanceMode = ""
        mStake = ""
        mOddsInitial = ""
    }

    override fun trackPurchase(purchaseTrackData: BetTrack.PurchaseTrackData,
                               items: List<BetTrack.PurchaseTrackItem>) {

        // The first true flag wins, so a bet that is both live and e-coupon reports "Live".
        val couponType = purchaseTrackData.run {
            when {
                isLive -> "Live"
                isBetGames -> "Betgames"
                isEcoupon -> "E-coupon"
                else -> "Prematch"
            }
        }

        val params = mutableMapOf<String, Any?>(
            "transaction_id" to purchaseTrackData.transactionId
        )

        // Both the odds value and the stake must parse, or no purchase event is sent.
        val value = purchaseTrackData.oddValue.commaAgnosticToDouble()
        if (value != null) {
            params["value"] = value
        } else return

        val stake = purchaseTrackData.stake.commaAgnosticToDouble()
        if (stake != null) {
            params["stake"] = stake
        } else return

        params["tax"] = 0
        params["shipping"] = 0
        params["currency"] = "PLN"
        params["coupon_type"] = couponType
        // A failed purchase reports the raw status message instead of a fixed label.
        params["status_name"] = if (purchaseTrackData.isSuccess) "Successful" else purchaseTrackData.statusMessage
        params["section"] = purchaseTrackData.section

        val betslipType = purchaseTrackData.run {
            getBetslipType(betslipType, oddsCount)
        }
        params["betslip_type"] = betslipType

        params["items"] = prepareItems(items)

        trackTool.logEvent("purchase", params)
    }

    override fun trackAddToCart(addToCartTrackData: BetTrack.AddToCartTrackData,
                                items: List<BetTrack.PurchaseTrackItem>) {
        val couponType = addToCartTrackData.run {
            when {
                isLive -> "Live"
                isBetGames -> "Betgames"
                isEcoupon -> "E-coupon"
                else -> "Prematch"
            }
        }

        // The odds value is sent unparsed here, unlike in trackPurchase.
        val params = mutableMapOf<String, Any?>(
            "value" to addToCartTrackData.oddValue,
            "coupon_type" to couponType,
            "time_filter" to addToCartTrackData.timeFilter,
            "currency" to "PLN",
            "section" to addToCartTrackData.section,
            "sub_tab" to addToCartTrackData.subTab,
            "items" to prepareItems(items)
        )

        trackTool.logEvent("add_to_cart", params)
    }

    /**
     * Builds one map per item, with "index" set to the item's position in the list.
     */
    private fun prepareItems(items: List<BetTrack.PurchaseTrackItem>): MutableList<Map<String, Any?>> {
        val paramItems = mutableListOf<Map<String, Any?>>()

        items.forEachIndexed { index, item ->
            val couponCategory = item.run {
                // The priority differs from the coupon-level check: Vsport is tested here, and
                // e-coupon is not.
                when {
                    isLive -> "Live"
                    isVsport -> "Vsport"
                    isBetGames -> "Betgames"
                    else -> "Prematch"
                }
            }

            // Unparsable odds fall back to the Float 0f, so "price" may be a Double or a Float.
            val value = item.odd.commaAgnosticToDouble() ?: 0f

            // Bet builder items are sent with an empty item_id.
            val mapItem = mutableMapOf(
                "item_id" to if (item.isBetBuilder) "" else item.id,
                "item_name" to item.name,
                "item_brand" to "ExampleBrand", // hard-coded
                "item_category" to couponCategory,
                "item_category2" to item.sportName,
                "item_category3" to item.leagueName,
                "item_category4" to item.regionName,
                "item_variant" to item.zaklad,
                "price" to value,
                "quantity" to 1, // hard-coded
                "index" to index
            )

            if (item.isBetBuilder) {
                mapItem["item_category5"] = "Betbuilder" // hard-coded
            }

            paramItems += mapItem
        }

        return paramItems
    }
}
