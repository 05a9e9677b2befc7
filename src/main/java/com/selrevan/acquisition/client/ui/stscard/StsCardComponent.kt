/*
 * Backs the card screen with a view model kept in the component's instance keeper, so a component
 * recreated with the same keeper reuses it. The screen's state, events and actions all come from
 * that one view model, while output stays the caller's callback.
 */
package com.selrevan.acquisition.client.ui.stscard

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardEvent
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardViewState
import com.selrevan.core.ui.architecture.components.ViewModelComponent

import kotlinx.coroutines.flow.Flow

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

internal class StsCardComponent(
    componentContext: ComponentContext,
    override val output: (StsCardEvent) -> Unit,
) : ViewModelComponent<StsCardViewModel, StsCardEvent>(componentContext), StsCardScreen {

    // Reuses the instance kept in the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: StsCardViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class itself is the key, so each keeper holds at most one such view model.
        val key = StsCardViewModel::class
        instanceKeeper.get(key) as StsCardViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                // Resolves from the component's own scope when it has one, otherwise from the Koin
                // root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                scope.get<StsCardViewModel>(StsCardViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * These initializers read viewModel during construction, so the lazy lookup runs when the
     * component is built rather than on first use.
     */
    override val viewState: Value<StsCardViewState> = viewModel.viewState
    override val events: Flow<StsCardEvent> = viewModel.events
    override val actions: StsCardScreen.Actions = viewModel
}
