/*
 * Connects the withdrawal screen contract to a view model that the instance keeper retains across
 * recreation of this component, then forwards that view model's state and events.
 */
package com.selrevan.acquisition.client.ui.withdrawal

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * Decompose component implementation of [WithdrawalScreen].
 *
 * @see WithdrawalScreen
 */
internal class WithdrawalComponent(
    componentContext: ComponentContext,
    override val output: (WithdrawalEvent) -> Unit
) : ViewModelComponent<WithdrawalViewModel, WithdrawalEvent>(componentContext), WithdrawalScreen {

    /**
     * A retained instance stored under the class key is reused, so a new view model is only
     * created when none is kept yet.
     */
    override val viewModel: WithdrawalViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = WithdrawalViewModel::class
        // Reuse the retained instance, otherwise resolve it from Koin and retain it
        instanceKeeper.get(key) as WithdrawalViewModel? ?: run {
            val koinComponent = this as KoinComponent
            // Uses the component's own Koin scope when it has one, otherwise the root scope.
            val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
                else koinComponent.getKoin().scopeRegistry.rootScope
            scope.get<WithdrawalViewModel>(key, null, null).also {
                // Storing it under the same key lets the lookup above find it next time.
                instanceKeeper.put(key, it as InstanceKeeper.Instance)
            }
        }
    }

    /**
     * Reading viewModel here forces the lazy resolution during construction.
     */
    override val viewState: Value<WithdrawalViewState> = viewModel.viewState

    override val events: Flow<WithdrawalEvent> = viewModel.events
}
