/*
 * Builds the active-tickets tab as a component whose view model survives in the instance keeper
 * and is otherwise fetched from Koin. Its state, actions and events all come from that one view
 * model, and the parent receives navigation through output.
 */
package com.selrevan.sportsbook.postbetting.ui.activetickets

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsActions
import com.selrevan.sportsbook.postbetting.ui.tickets.TicketsViewState
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class ActiveTicketsComponent(
    componentContext: ComponentContext,
    override val output: (ActiveTicketsEvent) -> Unit,
) : ViewModelComponent<ActiveTicketsViewModel, ActiveTicketsEvent>(componentContext),
    ActiveTicketsScreen {

    // Reuses the view model kept in the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: ActiveTicketsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val viewModelClass = ActiveTicketsViewModel::class
        instanceKeeper.get(viewModelClass) as ActiveTicketsViewModel?
            ?: run {
                // Assumes this component is also a KoinComponent; the cast throws otherwise.
                val koinComponent = this as KoinComponent
                // A scoped component resolves from its own scope, any other from the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // No qualifier and no parameters are passed to the definition.
                scope.get<ActiveTicketsViewModel>(ActiveTicketsViewModel::class, null, null)
                    .also { instanceKeeper.put(viewModelClass, it) }
            }
    }

    /**
     * These initializers run at construction and read viewModel, so the lazy block runs then; they
     * must stay below the delegate, which is not yet set before its declaration.
     */
    override val viewState: Value<TicketsViewState> = viewModel.viewState
    /**
     * The view model itself handles the screen's actions.
     */
    override val actions: TicketsActions = viewModel
    override val events: Flow<ActiveTicketsEvent> = viewModel.events
}
