/*
 * Connects the pinned live-matches screen to its view model inside a Decompose component. The view
 * model is first looked up in the component's instanceKeeper. On a miss it is resolved from Koin
 * and stored there, so later lookups through the same keeper reuse that instance. State, events
 * and actions are then forwarded directly from it.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LivePinnedComponent(
    componentContext: ComponentContext,
    override val output: (LivePinnedEvent) -> Unit,
) : ViewModelComponent<LivePinnedViewModel, LivePinnedEvent>(componentContext),
    LivePinnedScreen {

    // Reuse the retained view model, otherwise resolve it from Koin and retain it
    override val viewModel: LivePinnedViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = LivePinnedViewModel::class
        instanceKeeper.get(key) as LivePinnedViewModel?
            ?: run {
                // Uses the component's own Koin scope when it implements KoinScopeComponent,
                // otherwise the root scope.
                val koinScope = (this as Any as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
                koinScope.get<LivePinnedViewModel>(LivePinnedViewModel::class, null) { parametersOf(Unit) }
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here forces the lazy lookup while the component is being constructed.
     */
    override val viewState: Value<LivePinnedViewState> = viewModel.viewState
    override val events: Flow<LivePinnedEvent> = viewModel.events

    /**
     * The view model itself handles the screen's user actions.
     */
    override val actions: LivePinnedScreen.Actions = viewModel
}
