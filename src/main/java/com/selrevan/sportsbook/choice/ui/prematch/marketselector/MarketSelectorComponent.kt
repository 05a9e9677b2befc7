/*
 * Connects the market selector screen to its view model, which is fetched lazily once and exposed
 * as state, events and actions. viewState and events read viewModel during construction, so the
 * lookup runs as soon as the component is built.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class MarketSelectorComponent(
    componentContext: ComponentContext,
    private val args: MarketSelectorArgs,
    override val output: (MarketSelectorEvent) -> Unit
) : ViewModelComponent<MarketSelectorViewModel, MarketSelectorEvent>(componentContext),
    MarketSelectorScreen {

    // Reuses the instance kept across configuration changes, otherwise resolves it from Koin and keeps it
    override val viewModel: MarketSelectorViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class itself is the key, so this component's instance keeper stores one instance of
        // this view model.
        val key = MarketSelectorViewModel::class
        instanceKeeper.get(key) as MarketSelectorViewModel?
            ?: run {
                // Uses the component's own Koin scope when it has one, otherwise the root scope.
                val koinComponent = this as KoinComponent
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // Passes args as the injection parameter and stores the new instance, so later
                // lookups return it.
                scope.get<MarketSelectorViewModel>(MarketSelectorViewModel::class, null) { parametersOf(args) }
                    .also { instanceKeeper.put(key, it) }
            }
    }

    override val viewState: Value<MarketSelectorViewState> = viewModel.viewState

    override val events: Flow<MarketSelectorEvent> = viewModel.events

    override val actions: MarketSelectorScreen.Actions = viewModel
}
