/*
 * Implements LiveDashboardScreen with fixed data for previews: the given view state is held
 * unchanged, every action does nothing, no events are emitted and the content slot stays empty.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class LiveDashboardScreenPreview(
    uiState: LiveDashboardViewState
) : LiveDashboardScreen {

    /**
     * Exposed only as a read-only Value and never written here, so the view state stays the
     * constructor's uiState.
     */
    override val viewState: Value<LiveDashboardViewState> = MutableValue(uiState)

    override val actions: LiveDashboardScreen.Actions = object : LiveDashboardScreen.Actions {
        override fun onMenuItemSelected(item: LiveDashboardMenuItem) = Unit
        override fun onScrollToTop() = Unit
    }

    /**
     * emptyFlow completes at once, so collectors receive no events.
     */
    override val events: Flow<LiveDashboardEvent> = emptyFlow()

    /**
     * ChildSlot() built with no child, so no dashboard content is shown.
     */
    override val content: Value<ChildSlot<LiveDashboardContentDestination, LiveDashboardContent>> =
        MutableValue(ChildSlot())
}
