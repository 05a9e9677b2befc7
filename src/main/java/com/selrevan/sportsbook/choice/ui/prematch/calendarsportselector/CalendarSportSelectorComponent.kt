/*
 * Connects the calendar sport selector view model to Decompose. The view model is looked up in the
 * component's instance keeper and resolved from Koin on first use. Its state, events and actions
 * are then exposed as the screen contract, and results leave through the output callback.
 */
package com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class CalendarSportSelectorComponent(
    componentContext: ComponentContext,
    override val output: (CalendarSportSelectorEvent) -> Unit,
) :
    ViewModelComponent<CalendarSportSelectorViewModel, CalendarSportSelectorEvent>(componentContext),
    CalendarSportSelectorScreen {

    /**
     * Keyed by the view model class, so one instance is kept per component context and reused
     * after configuration changes instead of being resolved from Koin again.
     */
    override val viewModel: CalendarSportSelectorViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = CalendarSportSelectorViewModel::class
        // Reuse the kept instance if present, otherwise resolve it from Koin and keep it
        var instance: InstanceKeeper.Instance? = instanceKeeper.get(key)
        if (instance == null) {
            val koinComponent = this as KoinComponent
            // Uses the component's own Koin scope when it has one, and otherwise the global root
            // scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            instance = scope.get<CalendarSportSelectorViewModel>(CalendarSportSelectorViewModel::class, null, null)
            instanceKeeper.put(key, instance)
        }
        instance as CalendarSportSelectorViewModel
    }

    /**
     * These properties are read during construction, so the lazy view model is resolved as soon as
     * the component is built, not on first use.
     */
    override val viewState: Value<CalendarSportSelectorViewState> = viewModel.viewState
    override val events: Flow<CalendarSportSelectorEvent> = viewModel.events
    override val actions: CalendarSportSelectorScreen.Actions = viewModel
}
