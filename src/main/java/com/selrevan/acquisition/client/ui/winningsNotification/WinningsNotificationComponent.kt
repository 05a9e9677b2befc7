/*
 * Builds the winnings notification screen around a view model that is kept in the component's
 * instance keeper. The view model gets the winnings amount as its Koin parameter. The component
 * exposes the view model's view state, events and actions as its own.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class WinningsNotificationComponent(
    componentContext: ComponentContext,
    val winnings: Double,
    override val output: (event: WinningsNotificationEvent) -> Unit,
) : ViewModelComponent<WinningsNotificationViewModel, WinningsNotificationEvent>(componentContext),
    WinningsNotificationScreen {

    // Reuses the view model kept in the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: WinningsNotificationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Keyed by the view model class, so a lookup finds a view model that was kept earlier
        // under the same class.
        val key = WinningsNotificationViewModel::class
        // A kept model is returned as it is, and this component's winnings are not passed on: a
        // model built with 10.0 stays in use even when this component got 25.0. Otherwise the
        // model is resolved from the component's own Koin scope if it is a KoinScopeComponent, or
        // else from the root scope.
        instanceKeeper.get(key) as WinningsNotificationViewModel?
            ?: ((this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope)
                .get<WinningsNotificationViewModel>(WinningsNotificationViewModel::class, null) { parametersOf(winnings) }
                .also { instanceKeeper.put(key, it) }
    }

    /**
     * Reading the view model here triggers the lazy resolution while the component is being
     * constructed.
     */
    override val viewState: Value<WinningsNotificationViewState> = viewModel.viewState

    override val events: Flow<WinningsNotificationEvent> = viewModel.events

    /**
     * The view model itself acts as the actions handler, so screen callbacks go straight to it.
     */
    override val actions: WinningsNotificationScreen.Actions = viewModel
}
