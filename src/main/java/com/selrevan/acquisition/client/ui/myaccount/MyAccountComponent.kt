/*
 * Binds the account screen contract to a MyAccountViewModel kept in the component's instance
 * keeper, so a recreated component reuses the same view model. Unlike the login component, the
 * view model is resolved with no parameters. Besides its state and actions, the view model's event
 * flow is exposed as well.
 */
package com.selrevan.acquisition.client.ui.myaccount

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class MyAccountComponent(
    componentContext: ComponentContext,
    override val output: (MyAccountEvent) -> Unit,
) : ViewModelComponent<MyAccountViewModel, MyAccountEvent>(componentContext),
    MyAccountScreen {

    // Reuses the retained instance if present, otherwise resolves it from Koin and retains it
    override val viewModel: MyAccountViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = MyAccountViewModel::class
        var instance = instanceKeeper.get(key) as MyAccountViewModel?
        if (instance == null) {
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // No parameters are passed, so the Koin definition must build the view model without
            // any.
            instance = scope.get<MyAccountViewModel>(MyAccountViewModel::class, null, null)
            instanceKeeper.put(key, instance)
        }
        instance
    }

    /**
     * Reading viewModel here during construction forces the lazy resolution at once.
     */
    override val viewState: Value<MyAccountViewState> = viewModel.viewState

    override val events: Flow<MyAccountEvent> = viewModel.events

    override val actions: MyAccountScreen.Actions = viewModel as MyAccountScreen.Actions

}
