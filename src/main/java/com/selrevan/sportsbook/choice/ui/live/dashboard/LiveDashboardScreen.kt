/*
 * Sets out what a live dashboard screen exposes to its UI: observable view state, a slot holding
 * at most one content child keyed by destination, a stream of one-off events, and callbacks for
 * user actions.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.ui.live.LiveScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow

interface LiveDashboardScreen : LiveScreen, AnticorruptionComponent {

    val actions: Actions
    val content: Value<ChildSlot<LiveDashboardContentDestination, LiveDashboardContent>>
    /**
     * Unlike viewState, which always holds a current value, this is a Flow of one-off signals such
     * as scroll, navigation or toast requests.
     */
    val events: Flow<LiveDashboardEvent>
    val viewState: Value<LiveDashboardViewState>

    interface Actions {
        fun onMenuItemSelected(item: LiveDashboardMenuItem)
        fun onScrollToTop()
    }
}

//region preview

internal fun LiveDashboardScreenPreviewDefault(): LiveDashboardScreenPreview {
    // Builds the preview from a default-constructed LiveDashboardViewState.
    return LiveDashboardScreenPreview(LiveDashboardViewState())
}
//endregion
