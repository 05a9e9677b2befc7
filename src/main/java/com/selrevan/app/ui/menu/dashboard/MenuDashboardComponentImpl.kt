/*
 * Connects the menu dashboard screen to its view model and to menu navigation. The view model is
 * resolved once per component and reused through the instance keeper. Its viewState, events and
 * actions are exposed directly as the screen's state, event stream and action handler. Events
 * passed to output are routed by handleEvent, which pushes the detail destination onto the
 * navigation stack.
 */
package com.selrevan.app.ui.menu.dashboard

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import com.selrevan.app.ui.menu.dashboard.MenuDashboardEvents.NavigateToMenuDetailEvent
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class MenuDashboardComponentImpl(
    componentContext: ComponentContext,
    val navigation: StackNavigator<MenuNavigationDestination>,
) : ViewModelComponent<MenuDashboardViewModel, MenuDashboardEvents>(componentContext), MenuDashboardScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: MenuDashboardViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper = instanceKeeper
        val key = MenuDashboardViewModel::class
        // A null cast result means nothing is stored under this class key yet, so control falls
        // through to the Koin lookup.
        keeper.get(key) as MenuDashboardViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // A component with its own Koin scope resolves the view model from that scope, and any
            // other component uses the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Storing the resolved instance lets the keeper return it on the next lookup with the
            // same key.
            scope.get<MenuDashboardViewModel>(MenuDashboardViewModel::class, null, null)
                .also { keeper.put(key, it) }
        }
    }
    override val output: (MenuDashboardEvents) -> Unit = ::handleEvent

    /**
     * Reading viewModel here forces the lazy resolution during construction, so instanceKeeper
     * must already be usable at that point.
     */
    override val actions: MenuDashboardScreen.Actions = viewModel
    override val viewState: Value<MenuDashboardViewState> = viewModel.viewState
    override val events: Flow<MenuDashboardEvents> = viewModel.events

    private fun handleEvent(event: MenuDashboardEvents) {
        when(event) {
            // Only the detail event is handled here; the StsCard and coupon scan events reach the
            // empty branch and cause no navigation.
            NavigateToMenuDetailEvent -> navigateToMenuDetail()

            else -> {}
        }
    }

    private fun navigateToMenuDetail() {
        val argument = "Hello, I'm an argument that was passed here from Menu Dashboard"
        // push adds the destination on top of the stack, which keeps the dashboard beneath it.
        navigation.push(MenuNavigationDestination.MenuDetail(argument))
    }
}
