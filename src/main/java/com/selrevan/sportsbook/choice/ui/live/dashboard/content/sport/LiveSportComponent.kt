/*
 * Builds the live sport screen inside a Decompose component context by obtaining a
 * LiveSportViewModel and exposing its state, actions and events through LiveSportScreen. The view
 * model is made lazily and stored in the instance keeper, so a retained keeper hands back the same
 * instance. Each exposed property reads viewModel while it is initialised, so the view model is
 * resolved as soon as the component is constructed.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LiveSportComponent(
    componentContext: ComponentContext,
    private val args: LiveSportArgs,
    override val output: (LiveSportEvent) -> Unit
) : ViewModelComponent<LiveSportViewModel, LiveSportEvent>(componentContext), LiveSportScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: LiveSportViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class object is the keeper key, so the keeper holds one LiveSportViewModel at most.
        val key = LiveSportViewModel::class
        instanceKeeper.get(key) as LiveSportViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // A scoped Koin component resolves from its own scope; any other uses the Koin root
            // scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The args become the definition parameters, with no qualifier.
            val created: LiveSportViewModel = scope.get(LiveSportViewModel::class, null) { parametersOf(args) }
            // Stored so that later lookups under the same key return this instance instead of
            // resolving again.
            instanceKeeper.put(key, created)
            created
        }
    }

    override val viewState: Value<LiveSportViewState> = viewModel.viewState

    /**
     * The view model itself handles the actions, so it has to implement LiveSportScreen.Actions.
     */
    override val actions: LiveSportScreen.Actions = viewModel

    override val events: Flow<LiveSportEvent> = viewModel.events
}
