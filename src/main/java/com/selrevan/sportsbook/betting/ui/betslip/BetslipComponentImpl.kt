/*
 * Backs the betslip component with a BetslipViewModel that is kept in the Decompose instance
 * keeper. It then exposes the view model's state, events and action handlers as the component's
 * own.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class BetslipComponentImpl(
    componentContext: ComponentContext,
    override val output: (BetslipEvent) -> Unit,
) : ViewModelComponent<BetslipViewModel, BetslipEvent>(componentContext),
    BetslipComponent {

    // Reuses the instance kept by the instance keeper, otherwise resolves it from the Koin scope.
    override val viewModel: BetslipViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        instanceKeeper.getOrCreate(BetslipViewModel::class) {
            // this is the component itself, and the cast throws at runtime unless it implements
            // KoinComponent. The component's own Koin scope is used first, with the root scope as
            // the fallback.
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            scope.get<BetslipViewModel>(BetslipViewModel::class, null, null)
        }
    }

    /**
     * Reading viewModel here forces the lazy delegate during construction, so the view model is
     * resolved as soon as the component is built.
     */
    override val viewState: Value<BetslipViewState> = viewModel.viewState
    override val actions: BetslipComponent.Actions = viewModel
    override val events = viewModel.events
}
