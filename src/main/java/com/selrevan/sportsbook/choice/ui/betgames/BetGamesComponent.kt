/*
 * Joins a Decompose component context to the bet games view model and exposes that model's state,
 * actions and event flow as the screen. The view model is created lazily. Yet viewState, actions
 * and events all read it during construction, so the lookup runs as soon as the component is
 * built. The instance keeper holds the model across configuration changes.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class BetGamesComponent(
    launchedFromApp30: Boolean,
    componentContext: ComponentContext,
    override val output: (BetGamesEvent) -> Unit,
) : ViewModelComponent<BetGamesViewModel, BetGamesEvent>(componentContext), BetGamesScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: BetGamesViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = BetGamesViewModel::class
        (instanceKeeper.get(key) as BetGamesViewModel?) ?: run {
            val component = this as KoinComponent
            // A scoped component resolves the model from its own scope, and any other component
            // resolves it from the Koin root scope.
            val koinScope = if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
            // The launchedFromApp30 flag only reaches a newly created model, so a model reused
            // from the instance keeper keeps the value it was first given.
            koinScope.get<BetGamesViewModel>(BetGamesViewModel::class, null) { parametersOf(launchedFromApp30) }
                .also { instanceKeeper.put(key, it) }
        }
    }

    override val viewState: Value<BetGamesViewState> = viewModel.viewState

    override val actions: BetGamesScreen.Actions = viewModel

    override val events: Flow<BetGamesEvent> = viewModel.events
}
