/*
 * Connects the limits screen contract to its view model inside a Decompose component. The view
 * model is looked up once and shared through the instance keeper. Its state, events and action
 * handlers are then exposed unchanged. Events reach the parent through the output callback.
 */
package com.selrevan.acquisition.client.ui.rgLimits

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class RGLimitsComponent(
    componentContext: ComponentContext,
    override val output: (RGLimitsEvent) -> Unit,
) : ViewModelComponent<RGLimitsViewModel, RGLimitsEvent>(componentContext), RGLimitsScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: RGLimitsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = RGLimitsViewModel::class
        instanceKeeper.get(key) as RGLimitsViewModel? ?: run {
            // Prefers this component's own Koin scope when it implements KoinScopeComponent, and
            // otherwise uses the root scope.
            val koinScope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
            koinScope.get<RGLimitsViewModel>(RGLimitsViewModel::class, null, null).also {
                instanceKeeper.put(key, it)
            }
        }
    }

    /**
     * Reading viewModel here makes the lazy view model resolve while the component is being
     * constructed.
     */
    override val viewState: Value<RGLimitsViewState> = viewModel.viewState

    override val events: Flow<RGLimitsEvent> = viewModel.events

    /**
     * The view model itself handles every UI action, so there is no adapter layer.
     */
    override val actions: RGLimitsScreen.Actions = viewModel

}
