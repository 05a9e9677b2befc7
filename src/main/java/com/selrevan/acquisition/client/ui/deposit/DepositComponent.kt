/*
 * Builds the deposit screen component by taking its state, events and actions from one
 * DepositViewModel. That view model is created lazily from Koin and stored in the instance keeper,
 * so later lookups under the same key return the same instance.
 */
package com.selrevan.acquisition.client.ui.deposit

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class DepositComponent(componentContext: ComponentContext, override val output: (DepositEvent) -> Unit) :
    ViewModelComponent<DepositViewModel, DepositEvent>(componentContext),
    DepositScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and stores it there.
    override val viewModel: DepositViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = DepositViewModel::class
        keeper.get(key) as DepositViewModel? ?: run {
            // The component must implement KoinComponent at this point, otherwise the cast throws.
            val koinComponent = this as KoinComponent
            // Prefers the component's own scope when it has one and falls back to the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            val created: DepositViewModel = scope.get(DepositViewModel::class, null, null)
            keeper.put(key, created)
            created
        }
    }

    /**
     * Reading viewModel here forces the lazy creation during construction.
     */
    override val viewState: Value<DepositViewState> = viewModel.viewState

    override val events: Flow<DepositEvent> = viewModel.events

    /**
     * The view model itself handles the screen actions, so it must implement
     * DepositScreen.Actions.
     */
    override val actions: DepositScreen.Actions = viewModel
}
