/*
 * Wraps a finance operations view model as a navigable screen component and passes through its
 * state, actions and events. The view model is looked up by its class in the instance keeper, so a
 * kept instance is reused. Otherwise it is resolved from Koin, from the component's own scope if
 * it has one or else the root scope, and then stored in the keeper.
 */
package com.selrevan.sportsbook.postbetting.ui.finaoperations

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class FinOperationsComponent(
    componentContext: ComponentContext,
    override val output: (FinanceOperationsEvents) -> Unit,
) : ViewModelComponent<FinanceOperationsViewModel, FinanceOperationsEvents>(componentContext),
    FinanceOperationsScreen {
    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it.
    override val viewModel: FinanceOperationsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // Keying by the class allows one kept view model of this type per component.
        val key = FinanceOperationsViewModel::class
        instanceKeeper.get(key) as FinanceOperationsViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                scope.get<FinanceOperationsViewModel>(FinanceOperationsViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here triggers the lazy lookup during construction, not on first use.
     */
    override val viewState: Value<FinanceOperationsViewState> = viewModel.viewState

    /**
     * The view model itself handles the screen's actions.
     */
    override val actions: FinanceOperationsScreen.Actions = viewModel
    override val events: Flow<FinanceOperationsEvents> = viewModel.events
}
