/*
 * Connects the calendar screen to its view model, which is created lazily and kept in the instance
 * keeper. The view model's state, events and actions are exposed unchanged as the screen contract,
 * and output is the callback supplied by the caller.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LiveCalendarComponent(
    componentContext: ComponentContext,
    override val output: (LiveCalendarEvent) -> Unit,
) : ViewModelComponent<LiveCalendarViewModel, LiveCalendarEvent>(componentContext), LiveCalendarScreen {
    // Reuses the view model kept in the instance keeper, otherwise resolves it from Koin and stores it there.
    override val viewModel: LiveCalendarViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class object is the key, so each instance keeper stores at most one
        // LiveCalendarViewModel.
        val key = LiveCalendarViewModel::class
        var instance = instanceKeeper.get(key) as LiveCalendarViewModel?
        if (instance == null) {
            // The cast requires this component to be a KoinComponent, and its own scope is
            // preferred over the root scope.
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            instance = scope.get<LiveCalendarViewModel>(LiveCalendarViewModel::class, null) { parametersOf(Unit) }
            // Storing it lets later lookups return this instance instead of resolving a new one.
            instanceKeeper.put(key, instance)
        }
        instance
    }

    /**
     * Reading viewModel here forces the lazy view model to be resolved while the component is
     * being constructed.
     */
    override val viewState: Value<LiveCalendarViewState> = viewModel.viewState
    override val events: Flow<LiveCalendarEvent> = viewModel.events
    override val actions: LiveCalendarScreen.Actions = viewModel
}
