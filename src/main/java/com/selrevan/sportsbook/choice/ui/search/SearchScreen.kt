/*
 * Declares the contract the search UI works against: state is observed as a Decompose Value, user
 * input goes through Actions, and one-off SearchEvents arrive as a Flow. SearchComponent meets it
 * by handing out its view model for all three.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState
import kotlinx.coroutines.flow.Flow

interface SearchScreen : AnticorruptionComponent, HomeNavigationChild {
    /**
     * Every method has an empty default body. An implementer overrides only the actions it
     * handles, and a call to any other action does nothing.
     */
    interface Actions : LiveMatchtileActions {
        fun openMatchStatistics(state: PrematchTileViewState) {}
        fun openMatchDetail(state: PrematchTileViewState) {}
        fun toggleOddSelection(state: PrematchTileViewState, odd: Odd) {}
        fun onGoToLiveSection() {}
        fun onGoToPrematchSection() {}
        fun onGoToLivePinned() {}
        fun onSearch(text: String) {}
        fun onBack() {}
        fun onClearSearch() {}
        fun removeSearchHistoryItem(searchQuery: String) {}
    }

    val viewState: Value<SearchViewState>
    val actions: Actions
    val events: Flow<SearchEvent>
}
