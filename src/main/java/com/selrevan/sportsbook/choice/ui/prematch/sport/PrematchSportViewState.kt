/*
 * Holds the prematch sport screen's state: the sport name and favourite flag start as
 * StateLoading, and the screen starts on the REGIONS tab with every tab listed.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState

data class PrematchSportViewState(
    val sportName: UiState<String> = StateLoading,
    val sportFavourite: UiState<Boolean> = StateLoading,
    val tabs: List<Tab> = Tab.values().toList(),
    val selectedTab: Tab = defaultTab,
    val timeFilterState: TimeFilterState = TimeFilterState()
) : ViewState {
    companion object {
        /**
         * A getter, so each read returns Tab.REGIONS, and the selectedTab default reads it.
         */
        val defaultTab: Tab
            get() = Tab.REGIONS

        enum class Tab { REGIONS, EVENTS }
    }
}
