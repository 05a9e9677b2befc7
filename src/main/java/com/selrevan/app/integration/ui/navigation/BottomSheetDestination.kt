/*
 * Lists the sheets of the root bottom-sheet stack as parcelable configurations, so the stack can
 * be saved and restored. Objects carry no arguments, and data classes are equal when their
 * arguments are equal.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sheets of the root bottom-sheet stack; Empty is the placeholder at its bottom.
 */
sealed class BottomSheetDestination : Parcelable {

    @Parcelize
    data object Empty : BottomSheetDestination()

    @Parcelize
    data object AboutMultiwin : BottomSheetDestination()

    @Parcelize
    data object BetslipRecommendations : BottomSheetDestination()

    @Parcelize
    data object CalendarSportSelector : BottomSheetDestination()

    /**
     * Only sportId is required. regionId and leagueId default to null, which leaves the selector
     * unnarrowed by region or league.
     */
    @Parcelize
    data class MarketSelector(
        val sportId: Long,
        val regionId: Long? = null,
        val leagueId: Long? = null,
    ) : BottomSheetDestination()

    /**
     * valueBrutto is carried as text and is not parsed here.
     */
    @Parcelize
    data class Cashout(
        val ticketNumber: String,
        val cashoutPermitted: Boolean,
        val valueBrutto: String,
        val isDeposit: Boolean,
    ) : BottomSheetDestination()

    @Parcelize
    data class TicketDetail(val ticketNumber: String) : BottomSheetDestination()

    @Parcelize
    data class RegulationsPdf(val url: String) : BottomSheetDestination()

    @Parcelize
    data object Deposit : BottomSheetDestination()

    @Parcelize
    data object Withdrawal : BottomSheetDestination()

    @Parcelize
    data object Onboarding : BottomSheetDestination()
}
