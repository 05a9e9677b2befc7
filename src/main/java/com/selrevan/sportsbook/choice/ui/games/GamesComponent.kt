/*
 * Decompose component for the games screen that obtains its view model once and keeps it in the
 * instance keeper across re-creation. It exposes the view model's state, events and actions
 * unchanged.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class GamesComponent(
    componentContext: ComponentContext,
    override val output: (GamesEvent) -> Unit,
) :
    ViewModelComponent<GamesViewModel, GamesEvent>(componentContext),
    GamesScreen {
    // Reuses the instance retained by the instance keeper, otherwise resolves it from Koin and retains it
    override val viewModel: GamesViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = GamesViewModel::class
        instanceKeeper.get(key) as GamesViewModel? ?: run {
            // The cast throws ClassCastException unless this component also implements
            // KoinComponent.
            val koinComponent = this as KoinComponent
            // A scoped component resolves the view model from its own scope; any other component
            // uses the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get<GamesViewModel>(GamesViewModel::class, null, null)
                .also { instanceKeeper.put(key, it) }
        }
    }
    /**
     * Reading viewModel here forces the lazy during construction, so instanceKeeper must already
     * be usable by then.
     */
    override val viewState: Value<GamesViewState> = viewModel.viewState
    override val events: Flow<GamesEvent> = viewModel.events
    override val actions: GamesScreen.Actions = viewModel
}
