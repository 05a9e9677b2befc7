/*
 * Reads the current view state and tab slot, then passes them to the page content composable along
 * with the actions and the component's event stream.
 */
package com.selrevan.sportsbook.choice.gui.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.arkivanov.decompose.router.slot.ChildSlot
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailComponent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewState
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTabDestination

@Composable
private fun LiveOfferDetailPageBody(
    actions: LiveDetailScreen.Actions,
    component: LiveDetailComponent,
    uiState: State<LiveDetailViewState>,
    tabSlot: State<ChildSlot<LiveDetailTabDestination, LiveDetailTab>>
) {
    // Reading each .value here subscribes this composable to both states, so it recomposes when
    // the view state or the active tab changes.
    LiveEventDetailPageContent(
        uiState.value,
        actions,
        component.events,
        tabSlot.value
    )
}
