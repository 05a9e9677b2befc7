/*
 * Connects the all-sports prematch screen to its view model as a Decompose component. The view
 * model's view state, event flow and action handlers are exposed directly as the screen's
 * properties. The property initializers below read viewModel, so the lazy view model is resolved
 * while the component is constructed. The output callback is supplied by the caller for the events
 * this screen produces.
 */
package com.selrevan.sportsbook.choice.ui.prematch.allsports

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class PrematchAllSportsComponent(
    componentContext: ComponentContext,
    override val output: (PrematchAllSportsEvent) -> Unit
) : PrematchAllSportsScreen,
    ViewModelComponent<PrematchAllSportsViewModel, PrematchAllSportsEvent>(componentContext) {

    // Reuses the instance kept across configuration changes, otherwise resolves it from Koin and keeps it.
    override val viewModel: PrematchAllSportsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The view model's class object is the instanceKeeper key, so this keeper holds at most
        // one such view model.
        val key = PrematchAllSportsViewModel::class
        instanceKeeper.get(key) as PrematchAllSportsViewModel?
            ?: run {
                val koinComponent: KoinComponent = this
                // A component that is itself Koin-scoped resolves from its own scope; any other
                // falls back to the root scope of its Koin instance.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // Resolves with no qualifier and no parameters, then stores the result so later
                // lookups return it.
                scope.get<PrematchAllSportsViewModel>(PrematchAllSportsViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }

    override val viewState: Value<PrematchAllSportsViewState> = viewModel.viewState

    override val events: Flow<PrematchAllSportsEvent> = viewModel.events

    /**
     * The view model itself implements the screen's Actions, so UI callbacks go straight to it.
     */
    override val actions: PrematchAllSportsScreen.Actions = viewModel
}
