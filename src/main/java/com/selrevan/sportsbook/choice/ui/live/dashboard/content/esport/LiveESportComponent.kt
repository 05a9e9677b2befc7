/*
 * Builds the e-sport live content screen around a single view model and exposes that model's
 * state, events and actions directly. The view model receives this component's args as its Koin
 * parameter.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LiveESportComponent(
    componentContext: ComponentContext,
    private val args: LiveESportArgs,
    override val output: (LiveESportEvent) -> Unit
) : ViewModelComponent<LiveESportViewModel, LiveESportEvent>(componentContext), LiveESportScreen {
    // Reuses the view model held by the instance keeper, otherwise resolves it from Koin and keeps it there
    override val viewModel: LiveESportViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class itself is the key, so one such view model exists per instance keeper.
        val key = LiveESportViewModel::class
        instanceKeeper.get(key) as LiveESportViewModel? ?: run {
            val koinComponent: KoinComponent = this
            // Uses the component's own Koin scope when it has one, and the root scope otherwise.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get<LiveESportViewModel>(LiveESportViewModel::class, null) { parametersOf(args) }
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here forces the lazy lookup to happen during construction rather than on
     * first use.
     */
    override val viewState: Value<LiveESportViewState> = viewModel.viewState
    override val actions: LiveESportScreen.Actions = viewModel
    override val events: Flow<LiveESportEvent> = viewModel.events
}
