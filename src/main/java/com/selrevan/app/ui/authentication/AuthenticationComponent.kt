/*
 * Connects the authentication screen to its Decompose component. The lazy viewModel is looked up
 * once per component: it comes from instanceKeeper if present, and otherwise is created through
 * Koin and stored there. The component then passes on the view model's state value and event flow,
 * and uses the view model itself as the Actions handler. output is the callback supplied by the
 * parent for AuthenticationEvent values.
 */
package com.selrevan.app.ui.authentication

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

internal class AuthenticationComponent(
    componentContext: ComponentContext,
    override val output: (AuthenticationEvent) -> Unit,
) : ViewModelComponent<AuthenticationViewModel, AuthenticationEvent>(componentContext), AuthenticationScreen {

    // Reuses the instance kept across configuration changes, otherwise resolves it from Koin and keeps it
    override val viewModel: AuthenticationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = AuthenticationViewModel::class
        instanceKeeper.get(key) as AuthenticationViewModel?
            ?: run {
                val koinComponent = this as KoinComponent
                // Resolves from the component's own Koin scope when it is a scope component, and
                // otherwise from the root scope.
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                scope.get<AuthenticationViewModel>(AuthenticationViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }

    /**
     * Reading viewModel here runs the lazy initializer while the component is constructed, so the
     * view model is fetched or created as soon as the component exists.
     */
    override val viewState: Value<AuthenticationViewState> = viewModel.viewState

    override val events: Flow<AuthenticationEvent> = viewModel.events

    override val actions: AuthenticationScreen.Actions = viewModel
}
