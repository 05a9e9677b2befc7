/*
 * Binds the odds tab to its view model. The view model is fetched once and reused through the
 * instance keeper, and its state, actions and events are passed on unchanged as the screen
 * contract. The three fields at the bottom read viewModel while the component is being
 * constructed. So resolution happens at that point, with args passed as the Koin parameter.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab.EventDetailTab
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class EventDetailOddsComponent(
    componentContext: ComponentContext,
    val args: EventDetailOddsArgs,
    override val output: (EventDetailOddsEvent) -> Unit
) :
    ViewModelComponent<EventDetailOddsViewModel, EventDetailOddsEvent>(componentContext),
    EventDetailOddsScreen, EventDetailTab {

    override val viewModel: EventDetailOddsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val kClass = EventDetailOddsViewModel::class
        // Reuse the instance kept by the instance keeper, otherwise resolve a new one from Koin
        var instance = instanceKeeper.get(kClass) as EventDetailOddsViewModel?
        if (instance == null) {
            val koinComponent = this as KoinComponent
            // Uses the component's own Koin scope when it has one, else the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            instance = scope.get<EventDetailOddsViewModel>(EventDetailOddsViewModel::class, null) { parametersOf(args) }
            // Storing it lets a recreated component with the same instance keeper get this view
            // model back instead of a new one.
            instanceKeeper.put(kClass, instance)
        }
        instance
    }

    override val viewState: Value<EventDetailOddsViewState> = viewModel.viewState
    override val actions: EventDetailOddsScreen.Actions = viewModel
    override val event: Flow<EventDetailOddsEvent> = viewModel.events
}
