/*
 * Holds the immutable state the home screen renders: a section list that is loading or loaded, the
 * ids of selected odds, a product menu and two flags. Sections form a sealed hierarchy of live,
 * pre-match and feed variants, so a `when` over them can be exhaustive.
 */
package com.selrevan.sportsbook.choice.ui.home

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.Feed
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults describe the state before any data arrives: sections loading, no odds selected, an
 * empty menu, and logged out.
 */
data class HomeViewState(
    val sections: UiState<ImmutableList<HomeSection>> = StateLoading,
    val selectedOddIds: Set<Long> = emptySet(),
    val productsMenu: HomeProductMenu = HomeProductMenu.EMPTY,
    val isShowOnboardingModal: Boolean = false,
    val isLoggedIn: Boolean = false,
) : ViewState {

    data class HomeProductMenu(
        val products: ImmutableList<ProductMenuItem>,
        val selectedProduct: HomeProductMenuType,
    ) {
        companion object {
            /**
             * EMPTY pairs no products with DLA_CIEBIE preselected, so selectedProduct has a value
             * even before any menu loads.
             */
            val EMPTY = HomeProductMenu(
                products = persistentListOf(),
                selectedProduct = HomeProductMenuType.DLA_CIEBIE,
            )
        }
    }

    sealed class HomeSection

    /**
     * allLiveOffersCount is stored separately from offer, so it need not equal offer's size; it
     * defaults to 0.
     */
    data class LiveSection(
        val offer: ImmutableList<LiveMatchtile>,
        val allLiveOffersCount: Int = 0,
    ) : HomeSection()

    data class PreMatchSection(val leagues: ImmutableList<PopularLeague>) : HomeSection()

    data class FeedSection(val feed: ImmutableList<Feed>) : HomeSection()
}
