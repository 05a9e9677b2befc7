/*
 * Binds the login screen contract to a LoginViewModel kept in the component's instance keeper, so
 * a recreated component reuses the same view model. The view model is resolved from Koin with the
 * LoginArgs as its parameter, and its state and actions are exposed directly as the screen's own.
 */
package com.selrevan.acquisition.client.ui.login

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.login.LoginEvent
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.integration.ui.login.LoginViewState
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class LoginComponent(
    componentContext: ComponentContext,
    private val args: LoginArgs,
    override val output: (LoginEvent) -> Unit,
) : ViewModelComponent<LoginViewModel, LoginEvent>(componentContext),
    LoginScreen {

    // Reuses the retained instance if present, otherwise resolves it from Koin and retains it
    override val viewModel: LoginViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = LoginViewModel::class
        var instance = instanceKeeper.get(key) as LoginViewModel?
        if (instance == null) {
            // This cast throws a ClassCastException unless the component is a KoinComponent.
            val koinComponent = this as KoinComponent
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The args reach the view model only when it is first created; a retained instance
            // keeps the arguments it was built with.
            instance = scope.get<LoginViewModel>(LoginViewModel::class, null) { parametersOf(args) }
            instanceKeeper.put(key, instance)
        }
        instance
    }

    /**
     * Reading viewModel here during construction runs the lazy block at once instead of on first
     * use.
     */
    override val viewState: Value<LoginViewState> = viewModel.viewState

    /**
     * This cast requires the view model to implement LoginScreen.Actions, or construction fails.
     */
    override val actions: LoginScreen.Actions = viewModel as LoginScreen.Actions

}
