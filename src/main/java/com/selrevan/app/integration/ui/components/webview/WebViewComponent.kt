/*
 * Base screen component that binds a WebViewModel to a Decompose context and exposes that model's
 * state, events and actions as a WebViewScreen. The view model is resolved from Koin once and
 * stored in the instance keeper, so later components built on the same keeper reuse it instead of
 * creating another.
 */
package com.selrevan.app.integration.ui.components.webview

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

abstract class WebViewComponent(
    componentContext: ComponentContext,
    type: WebViewType,
    override val output: (WebViewEvent) -> Unit
) : ViewModelComponent<WebViewModel, WebViewEvent>(componentContext),
    WebViewScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves a new one from Koin and keeps it
    final override val viewModel: WebViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The key is the class itself, so each instance keeper holds at most one WebViewModel.
        val key = WebViewModel::class
        instanceKeeper.get(key) as WebViewModel? ?: run {
            // This cast assumes the component is a KoinComponent; any other instance fails here
            // with ClassCastException.
            val koinComponent = this as KoinComponent
            // Components that have their own Koin scope resolve from it, and all others resolve
            // from the root scope.
            val scope = if (koinComponent is KoinScopeComponent) {
                koinComponent.scope
            } else {
                koinComponent.getKoin().scopeRegistry.rootScope
            }
            // The WebViewType is passed as a Koin parameter so the definition can build a model
            // for this type, and the result is stored for later lookups.
            scope.get<WebViewModel>(WebViewModel::class, null) { parametersOf(type) }
                .also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here forces the lazy during construction, so the Koin lookup happens when
     * the component is created, not on first use.
     */
    override val viewState: Value<WebViewState> = viewModel.viewState

    override val events: Flow<WebViewEvent> = viewModel.events

    override val actions: WebViewScreen.Actions = viewModel
}
