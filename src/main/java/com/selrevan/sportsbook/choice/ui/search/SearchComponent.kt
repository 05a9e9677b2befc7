/*
 * Connects a Decompose component to a SearchViewModel and forwards the view model's state, actions
 * and events to the search screen. The view model is created lazily: it is looked up in the
 * component's instance keeper by its class key, and only when absent is it resolved from Koin and
 * stored there, so later lookups return the same object. The screen reads `viewState` and `events`
 * and calls `actions`. The header and bottom menu are reported as hidden.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class SearchComponent(
    componentContext: ComponentContext,
    override val output: (SearchEvent) -> Unit,
) : ViewModelComponent<SearchViewModel, SearchEvent>(componentContext), SearchScreen {
    // Reuses the instance held by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: SearchViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = SearchViewModel::class
        var instance = keeper.get(key) as SearchViewModel?
        if (instance == null) {
            // The cast requires this component to implement KoinComponent; a KoinScopeComponent
            // resolves from its own scope, any other from the root scope.
            val koinComponent = this as KoinComponent
            val koinScope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            instance = koinScope.get<SearchViewModel>(SearchViewModel::class, null, null)
            keeper.put(key, instance)
        }
        instance
    }
    /**
     * Reading `viewModel` here forces the lazy block while the component is being constructed, so
     * the instance keeper must already be usable.
     */
    override val viewState: Value<SearchViewState> = viewModel.viewState
    override val actions: SearchScreen.Actions = viewModel
    override val events: Flow<SearchEvent> = viewModel.events

    /**
     * Each call returns a new MutableValue holding false, so a change made to one returned value
     * is not seen by later calls.
     */
    override fun showHeader(): MutableValue<Boolean> = MutableValue(false)

    override fun showBottomMenu(): MutableValue<Boolean> = MutableValue(false)
}
