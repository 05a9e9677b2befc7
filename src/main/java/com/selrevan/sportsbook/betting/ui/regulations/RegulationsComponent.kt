/*
 * Connects the regulations bottom sheet to its view model. The view model is resolved once through
 * Koin and stored in the instance keeper. Its state, events and actions are then exposed as the
 * screen contract. The parent supplies the output callback.
 */
package com.selrevan.sportsbook.betting.ui.regulations

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class RegulationsComponent(
    componentContext: ComponentContext,
    override val output: (RegulationsEvent) -> Unit,
) : ViewModelComponent<RegulationsViewModel, RegulationsEvent>(componentContext), RegulationsScreen {

    // Reuses the instance kept across configuration changes, otherwise resolves it from Koin and keeps it.
    override val viewModel: RegulationsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val viewModelClass = RegulationsViewModel::class
        (instanceKeeper.get(viewModelClass) as RegulationsViewModel?) ?: run {
            // The component is expected to be a Koin component. The cast fails at runtime if it is
            // not.
            val koinComponent = this as KoinComponent
            // A component with its own Koin scope resolves from that scope. Otherwise it falls
            // back to the global root scope.
            val koinScope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // Storing the instance lets later lazy reads after recreation find it in the instance
            // keeper.
            koinScope.get<RegulationsViewModel>(RegulationsViewModel::class, null, null).also {
                instanceKeeper.put(viewModelClass, it)
            }
        }
    }

    /**
     * Reading viewModel here runs the lazy block during construction, so resolution happens as the
     * component is created.
     */
    override val viewState: Value<RegulationsViewState> = viewModel.viewState

    override val events: Flow<RegulationsEvent> = viewModel.events

    /**
     * The view model implements the actions itself, so calls go straight to it.
     */
    override val actions: RegulationsScreen.Actions = viewModel
}
