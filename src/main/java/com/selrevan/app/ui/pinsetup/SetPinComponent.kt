/*
 * Builds the PIN setup screen by binding one SetPinViewModel to the SetPinScreen contract. The
 * view model's state, events and action handlers are passed straight through. The output callback
 * is supplied by the caller. Because the properties below read viewModel in their initializers,
 * the lazy resolution runs during construction, so the instance keeper and Koin must be ready by
 * then.
 */
package com.selrevan.app.ui.pinsetup

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class SetPinComponent(
    componentContext: ComponentContext,
    args: SetPinArgs,
    override val output: (SetPinEvent) -> Unit
) : ViewModelComponent<SetPinViewModel, SetPinEvent>(componentContext),
    SetPinScreen {
    // Reuses the view model held by the instance keeper, otherwise resolves it from Koin with the args
    override val viewModel: SetPinViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val keeper: InstanceKeeper = instanceKeeper
        // The key is the view model class, so each instance keeper holds at most one
        // SetPinViewModel.
        val key = SetPinViewModel::class
        (keeper.get(key) as SetPinViewModel?) ?: run {
            val koinComponent = this as KoinComponent
            // A component with its own Koin scope resolves from that scope; otherwise the root
            // scope is used.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The args reach the view model only when it is first created. If an existing instance
            // is found in the keeper, args passed to a later component are ignored.
            scope.get<SetPinViewModel>(SetPinViewModel::class, null) { parametersOf(args) }
                .also { keeper.put(key, it) }
        }
    }

    override val viewState: Value<SetPinViewState> = viewModel.viewState

    override val events: Flow<SetPinEvent> = viewModel.events

    /**
     * The view model itself implements the actions, so screen input calls go directly to it.
     */
    override val actions: SetPinScreen.Actions = viewModel
}
