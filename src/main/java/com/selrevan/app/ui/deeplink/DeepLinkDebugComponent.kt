/*
 * Connects the deep link debug screen to its view model. The view model is taken from the instance
 * keeper, or else created through Koin with the given deep links and then kept there. The view
 * model's state, events and action handlers are then exposed directly as the screen's members.
 */
package com.selrevan.app.ui.deeplink

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class DeepLinkDebugComponent(
    componentContext: ComponentContext,
    override val output: (DeepLinkDebugEvent) -> Unit,
    deepLinks: DeepLinks,
) : DeepLinkDebugScreen,
    ViewModelComponent<DeepLinkDebugViewModel, DeepLinkDebugEvent>(componentContext) {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: DeepLinkDebugViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = DeepLinkDebugViewModel::class
        instanceKeeper.get(key) as DeepLinkDebugViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                // The deep links reach the view model only when it is created here, so a kept view
                // model retains the deep links it was first built with.
                scope.get<DeepLinkDebugViewModel> {
                    parametersOf(deepLinks)
                }.also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here runs the lazy block during construction rather than on first use.
     */
    override val viewState: Value<DeepLinkDebugViewState> = viewModel.viewState

    override val events: Flow<DeepLinkDebugEvent> = viewModel.events

    override val actions: DeepLinkDebugScreen.Actions = viewModel
}
