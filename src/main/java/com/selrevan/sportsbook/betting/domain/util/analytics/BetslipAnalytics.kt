/*
 * Tracks one bet placement and logs it as a single analytics event, and also forwards ready-made
 * betslip events. betPlacementInitialize stores a snapshot of the coupon and a start time in
 * initialData. betPlacementFinalize then builds one parameter map from that snapshot, the final
 * coupon and the ticket result, logs it under PLACEMENT_STATUS and clears the snapshot. Because of
 * this, initialize must run before finalize. If finalize runs without it, nothing is logged.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.toYesOrNo
import com.selrevan.sportsbook.betting.domain.extension.findAvailableTransitions
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrors
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance
import kotlinx.datetime.Clock

class BetslipAnalytics(private val analytics: Analytics) {

    /**
     * Shared between the two placement calls; null means no placement is pending, and a second
     * initialize overwrites the earlier snapshot and its start time.
     */
    private var initialData: BetPlacementInitial? = null

    fun betPlacementInitialize(coupon: Coupon, acceptance: OddsAcceptance) {
        // Stake and odds captured here go out as initial values, so they can be compared with the
        // final odds and the coupon state at finalize.
        initialData = BetPlacementInitial(
            isSafeBet = coupon is AkoCoupon && coupon.safeBetEnabled,
            stake = coupon.stake,
            acceptanceMode = acceptance.name.lowercase(),
            oddsInitial = coupon.calcTotalOdd(),
            isLive = coupon.isLiveOrBetGames(),
            bettingStartMillis = Clock.System.now().toEpochMilliseconds()
        )
    }

    fun betPlacementFinalize(coupon: Coupon, ticketState: TicketProcessing.Finished) {
        // A finalize with no pending snapshot, or a repeated finalize, returns without logging.
        val initial = initialData ?: return
        // Each step returns a new map with more keys, in the order initial, coupon, ticket; a
        // later step overwrites any key it repeats.
        analytics.logEvent(
            Event.PLACEMENT_STATUS,
            initial
                .addInitialData()
                .addCouponData(coupon)
                .addTicketStateData(ticketState, coupon.calcTotalOdd())
        )
        // Cleared after logging, so the same placement is reported only once.
        initialData = null
    }

    /**
     * Logs the given [BetslipAnalyticsEvent] under its tag with its params.
     */
    fun logEvent(event: BetslipAnalyticsEvent) {
        analytics.logEvent(event.tag, event.params)
    }

    /**
     * At this moment when coupon state have been recalculated, we can determine
     * if MULTIWIN option have been now available. If yes, generate
     * [MultiwinOptionShown] event
     */
    fun checkForMultiwinShownAnalyticsTrigger(coupon: Coupon?) {
        if (coupon != null) {
            val newTransitions =
                coupon.findAvailableTransitions()
            // A null result from findAvailableTransitions counts as no MULTIWIN, because only an
            // exact true passes.
            if (newTransitions?.contains(CouponKey.MULTIWIN) == true) {
                logEvent(
                    MultiwinOptionShown(
                        coupon.isLive(),
                        coupon.stake,
                        coupon.calcTotalWinWithoutExtraFee(),
                        coupon.calcTotalOdd()
                    )
                )
            }
        }
    }

    data class BetPlacementInitial(
        val isSafeBet: Boolean,
        val stake: Double,
        val acceptanceMode: String,
        val oddsInitial: Double,
        val isLive: Boolean,
        val bettingStartMillis: Long
    )

    private fun BetPlacementInitial.addInitialData(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["is_live"] = isLive
        map["stake"] = stake
        map["automatic_acceptance_mode"] = acceptanceMode
        map["total_odds_initial"] = oddsInitial
        /**
         * The duration uses wall-clock millis, for example a start at 1000 and now at 3500 gives
         * 2500.0.
         */
        val currentMillis = Clock.System.now().toEpochMilliseconds()
        val procesingTimeMillis = currentMillis - bettingStartMillis
        map["procesing_time"] = procesingTimeMillis.toDouble()
        return map
    }

    private fun Map<String, Any>.addCouponData(coupon: Coupon): Map<String, Any> {
        val map = toMutableMap()
        // This count reads checkedState.checked, while selected_amt below reads isChecked; the two
        // are computed separately.
        map["number_of_events"] = coupon.items.count { it.checkedState.checked }
        map["multiwin"] = (coupon is MultiwinCoupon).toYesOrNo()
        // Coupons that are not multiwin report 0.
        map["multiwin_split_count"] = (coupon as? MultiwinCoupon)?.copyCount ?: 0
        map["betslip_method"] = BET_TYPE_STANDARD
        map["betslip_type"] = coupon.toBetslipType()
        map["coupon_value_now"] = coupon.calcTotalWin()
        map["coupon_value_in_total"] = coupon.calcTotalWinUnchecked()
        map["selected_amt"] = coupon.items.count { it.isChecked }
        map["unselected_amt"] = coupon.items.count { !it.isChecked }
        map["reselected_amt"] =
            coupon.items.count { it.checkedState == CouponItem.CheckedState.Rechecked }
        map["removed_amt"] = coupon.trackData.removedItemsCount
        map["bet_builder"] = false
        return map
    }

    private fun Map<String, Any>.addTicketStateData(
        ticketState: TicketProcessing.Finished,
        totalOdds: Double
    ): Map<String, Any> {
        val map = toMutableMap()
        map["bet_status_code"] = ticketState.toBetStatusCode()
        // The message is cut to at most 49 characters; a shorter message stays as it is.
        map["bet_status_name"] = ticketState.toBetStatusMessage().take(49)
        val isAccepted = ticketState is TicketProcessing.Accepted
        // Only accepted tickets carry a number; every other finished state sends an empty string.
        map["ticket_number"] = (ticketState as? TicketProcessing.Accepted)?.ticketNumber ?: ""
        // Non-accepted results report final odds of 0.0 rather than the coupon's odds.
        map["total_odds_final"] = if (isAccepted) totalOdds else 0.0
        return map
    }

    private fun TicketProcessing.Finished.toBetStatusCode(): Int {
        return when (this) {
            is TicketProcessing.Rejected -> this.errors.toBetStatusCode()
            else -> 0
        }
    }

    private fun TicketErrors?.toBetStatusCode(): Int {
        // Uses the code of the first error only, and gives 0 when the errors, the list or the type
        // is missing.
        return this?.errors?.firstOrNull()?.type?.msgCode ?: 0
    }

    private fun TicketProcessing.Finished.toBetStatusMessage(): String {
        return when (this) {
            is TicketProcessing.Rejected -> this.errors?.toBetStatusMessage() ?: ""
            else -> ""
        }
    }

    private fun TicketErrors.toBetStatusMessage(): String? {
        return this.errors.firstOrNull()?.message
    }

    private fun Coupon.toBetslipType(): String {
        // A safe-bet AKO coupon reports "safe_bet"; any other coupon reports its key name in lower
        // case.
        return if (this is AkoCoupon && safeBetEnabled) "safe_bet"
        else key.name.lowercase()
    }
}
