/*
 * Contract between the tracker tab's UI and its logic: view state as a Value, events as a Flow,
 * and an actions handle.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface LiveTrackerScreen : AnticorruptionComponent {
    val actions: Actions
    val events: Flow<LiveTrackerEvent>
    val viewState: Value<LiveTrackerViewState>

    interface Actions
}
