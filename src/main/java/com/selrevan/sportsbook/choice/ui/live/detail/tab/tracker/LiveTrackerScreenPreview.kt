/*
 * LiveTrackerScreen for previews. It holds the given state in a value that nothing updates, has no
 * actions and emits no events.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class LiveTrackerScreenPreview(
    uiState: LiveTrackerViewState
) : LiveTrackerScreen {

    override val viewState: Value<LiveTrackerViewState> = MutableValue(uiState)
    override val actions: LiveTrackerScreen.Actions = object : LiveTrackerScreen.Actions {}
    override val events: Flow<LiveTrackerEvent> = emptyFlow()
}
