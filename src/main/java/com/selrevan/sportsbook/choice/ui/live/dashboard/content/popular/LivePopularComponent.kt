/*
 * Connects the live popular screen to its view model. The view model is resolved from Koin once,
 * kept in instanceKeeper so it is reused while the retained instances live, and its viewState,
 * events and action handler are exposed as the screen's own.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LivePopularComponent(
    componentContext: ComponentContext,
    override val output: (LivePopularEvent) -> Unit,
) : ViewModelComponent<LivePopularViewModel, LivePopularEvent>(componentContext), LivePopularScreen {

    override val viewModel: LivePopularViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Reuse the retained instance, otherwise resolve a new one from Koin and retain it
        val key = LivePopularViewModel::class
        instanceKeeper.get(key) as LivePopularViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // Uses the component's own Koin scope when it has one, otherwise the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get<LivePopularViewModel>(LivePopularViewModel::class, null) { parametersOf(Unit) }
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here runs the lazy block during construction, so the view model is
     * resolved when the component is built.
     */
    override val viewState: Value<LivePopularViewState> = viewModel.viewState

    override val events: Flow<LivePopularEvent> = viewModel.events

    override val actions: LivePopularScreen.Actions = viewModel
}
