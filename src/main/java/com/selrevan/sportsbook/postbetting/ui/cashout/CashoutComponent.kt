/*
 * Connects the cashout bottom sheet to its view model. One CashoutViewModel is obtained lazily and
 * supplies the state stream, the event flow and the action handler that the screen exposes. The
 * sheet is not full screen or light, and it accepts gestures.
 */
package com.selrevan.sportsbook.postbetting.ui.cashout

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class CashoutComponent(
    componentContext: ComponentContext,
    private val cashoutArgs: CashoutViewModel.CashoutArgs,
    override val output: (CashoutEvent) -> Unit
) : ViewModelComponent<CashoutViewModel, CashoutEvent>(componentContext), CashoutScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: CashoutViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = CashoutViewModel::class
        instanceKeeper.get(key) as CashoutViewModel? ?: run {
            val component = this as KoinComponent
            // The scope is taken from the component when it is scoped. Otherwise the view model is
            // resolved from Koin's root scope.
            val scope = if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
            // The cashout arguments are passed as injection parameters, so the view model is
            // created for this particular cashout.
            val created: CashoutViewModel = scope.get(CashoutViewModel::class, null) { parametersOf(cashoutArgs) }
            instanceKeeper.put(key, created)
            created
        }
    }
    /**
     * Reading viewModel here runs the lazy lookup while the component is being constructed, not on
     * first use.
     */
    override val viewState: Value<CashoutViewState> = viewModel.viewState
    override val events: Flow<CashoutEvent> = viewModel.events
    /**
     * The view model itself handles the screen's actions, so it must implement
     * CashoutScreen.Actions.
     */
    override val actions: CashoutScreen.Actions = viewModel
    override val isFullScreen: Boolean = false
    override val isLight: Boolean = false

    override val isGestureEnabled: Boolean = true
}
