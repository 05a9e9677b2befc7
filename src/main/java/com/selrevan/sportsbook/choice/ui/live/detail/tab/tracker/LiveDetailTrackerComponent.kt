/*
 * Tracker tab for the live detail screen. It builds one LiveTrackerViewModel for one match and
 * exposes that view model's state, actions and events through the LiveTrackerScreen contract.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab.tracker

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.core.ui.architecture.components.viewModel
import com.selrevan.sportsbook.choice.ui.live.detail.tab.LiveDetailTab
import kotlinx.coroutines.flow.Flow
import org.koin.core.parameter.parametersOf

internal class LiveDetailTrackerComponent(
    componentContext: ComponentContext,
    private val matchId: Long,
    override val output: (LiveTrackerEvent) -> Unit
) : ViewModelComponent<LiveTrackerViewModel, LiveTrackerEvent>(componentContext),
    LiveTrackerScreen,
    LiveDetailTab {

    override val displayType = LiveDetailTab.DisplayType.FIRST_ODD_POSITION
    /**
     * The match id is passed as the view model's parameter, so the view model is built for this
     * match.
     */
    override val viewModel: LiveTrackerViewModel by viewModel { parametersOf(matchId) }
    /**
     * The view model's MutableValue is exposed as a read-only Value.
     */
    override val viewState: Value<LiveTrackerViewState> = viewModel.viewState
    /**
     * This cast succeeds because LiveTrackerViewModel implements LiveTrackerScreen.Actions.
     */
    override val actions = viewModel as LiveTrackerScreen.Actions
    override val events: Flow<LiveTrackerEvent> = viewModel.events
}
