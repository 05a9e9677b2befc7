/*
 * Backs the multiwin info bottom sheet as a Decompose component. It gets an AboutMultiwinViewModel
 * and exposes that model's state, one-off events and click actions through the AboutMultiwinScreen
 * contract. The screen's sheet flags are fixed values.
 */
package com.selrevan.sportsbook.betting.ui.multiwin

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class AboutMultiwinComponent(
    componentContext: ComponentContext,
    override val output: (AboutMultiwinEvent) -> Unit
) : AboutMultiwinScreen,
    ViewModelComponent<AboutMultiwinViewModel, AboutMultiwinEvent>(
        componentContext = componentContext
    ) {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: AboutMultiwinViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = AboutMultiwinViewModel::class
        instanceKeeper.get(key) as AboutMultiwinViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                // A KoinScopeComponent resolves from its own scope; any other Koin component falls
                // back to the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // Stores the model under the same class key that get looks up, so later reads
                // reuse this instance.
                scope.get<AboutMultiwinViewModel>(key, null, null).also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * These eager initializers read viewModel, so the lazy lookup runs while the component is
     * being constructed.
     */
    override val viewState: Value<AboutMultiwinViewState> = viewModel.viewState

    override val events: Flow<AboutMultiwinEvent> = viewModel.events

    override val actions: AboutMultiwinScreen.Actions = viewModel

    /**
     * Not full screen, swipe gestures enabled, and not light.
     */
    override val isFullScreen get() = false
    override val isGestureEnabled get() = true
    override val isLight get() = false
}
