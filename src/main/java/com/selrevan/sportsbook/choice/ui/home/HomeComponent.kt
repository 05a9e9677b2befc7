/*
 * Connects the home screen to a HomeViewModel held in the component's instance keeper, passing its
 * state, events and actions through unchanged. It also adds a child web view component for
 * advertisements. The view model is created lazily, but the properties below read it, so creation
 * happens during construction.
 */
package com.selrevan.sportsbook.choice.ui.home

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class HomeComponent(
    componentContext: ComponentContext,
    override val output: (HomeEvent) -> Unit
) : ViewModelComponent<HomeViewModel, HomeEvent>(componentContext),
    HomeScreen {

    // Reuses the instance kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: HomeViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = HomeViewModel::class
        instanceKeeper.get(key) as HomeViewModel?
            ?: (this as KoinComponent).let { component ->
                val scope = if (component is KoinScopeComponent) {
                    component.scope
                } else {
                    component.getKoin().scopeRegistry.rootScope
                }
                // No qualifier and no parameters, so the default HomeViewModel definition is
                // returned.
                scope.get<HomeViewModel>(HomeViewModel::class, null, null)
            }.also { instanceKeeper.put(key, it) }
    }
    override val viewState: Value<HomeViewState> = viewModel.viewState
    override val events: Flow<HomeEvent> = viewModel.events
    override val actions: HomeScreen.Actions = viewModel

    /**
     * Built on its own child context under a fixed key, so its lifecycle follows this component.
     */
    override val advertisementComponent: WebViewComponent =
        object : WebViewComponent(
            childContext("AdvertisementWebViewComponent"),
            WebViewType.GenericWebLink("https://promotions.example/#/?t_info="),
            {}
        ) {}
}
