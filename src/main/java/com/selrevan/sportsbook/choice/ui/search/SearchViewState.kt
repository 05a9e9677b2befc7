/*
 * Holds the immutable state of a search screen: the typed text, selected coupon items and odds,
 * and one search outcome to show. The outcome is a sealed hierarchy, so display code can branch on
 * exactly one case.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SearchViewState(
    val searchText: String = "",
    val selectedCoupons: ImmutableList<CouponItem> = persistentListOf(),
    val selectedOdds: ImmutableList<Odd> = persistentListOf(),
    val searchState: DashboardSearchState = DashboardSearchState.LastSearched(persistentListOf()),
) : ViewState {

    /**
     * Keeps live and prematch tiles as separate lists within one result.
     */
    data class SearchResultSection(
        val liveMatchtiles: ImmutableList<LiveMatchtile>,
        val preMatchtiles: ImmutableList<PrematchTileViewState>
    )

    sealed class DashboardSearchState {
        data object NoLastSearched : DashboardSearchState()

        data object Loading : DashboardSearchState()

        data class LastSearched(val items: ImmutableList<String>) : DashboardSearchState()

        data class Results(val items: SearchResultSection) : DashboardSearchState()

        /**
         * Carries the throwable itself, not a message.
         */
        data class Error(val throwable: Throwable) : DashboardSearchState()

        data object NoResults : DashboardSearchState()
    }
}
