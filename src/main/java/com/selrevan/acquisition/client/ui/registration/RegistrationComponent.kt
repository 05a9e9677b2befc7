/*
 * Exposes the registration screen by forwarding state, events and actions from one view model,
 * which is taken from the instance keeper or, on a miss, resolved from Koin and stored there, so a
 * recreated component reuses the same instance.
 */
package com.selrevan.acquisition.client.ui.registration

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class RegistrationComponent(
    componentContext: ComponentContext,
    override val output: (RegistrationEvent) -> Unit,
) : ViewModelComponent<RegistrationViewModel, RegistrationEvent>(componentContext), RegistrationScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: RegistrationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = RegistrationViewModel::class
        instanceKeeper.get(key) as RegistrationViewModel? ?: run {
            // Prefers the component's own Koin scope when it has one, else the root scope.
            val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
            scope.get<RegistrationViewModel>(RegistrationViewModel::class, null, null)
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here forces the lazy lookup during construction.
     */
    override val viewState: Value<RegistrationViewState> = viewModel.viewState

    override val events: Flow<RegistrationEvent> = viewModel.events

    override val actions: RegistrationScreen.Actions = viewModel
}
