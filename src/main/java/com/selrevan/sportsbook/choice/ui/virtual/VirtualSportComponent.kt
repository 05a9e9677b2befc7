/*
 * Binds the virtual sport screen contract to a view model held in the instance keeper and to two
 * child web view components. The view model is lazy, but reading its state, actions and events in
 * the property initializers creates it during construction. Events go to the parent through
 * output.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class VirtualSportComponent(
    componentContext: ComponentContext,
    override val output: (VirtualSportEvent) -> Unit,
) : ViewModelComponent<VirtualSportViewModel, VirtualSportEvent>(componentContext), VirtualSportScreen {

    // Reuses the view model kept by the instance keeper, resolving it from Koin on first access.
    override val viewModel: VirtualSportViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = VirtualSportViewModel::class
        // A stored instance under the class key is reused, so a recreated component keeps the same
        // view model.
        var instance = instanceKeeper.get(key) as VirtualSportViewModel?
        if (instance == null) {
            val koinComponent: KoinComponent = this
            // Resolves from the component's own Koin scope when it has one, otherwise from the
            // root scope.
            val koinScope = if (koinComponent is KoinScopeComponent) koinComponent.scope else getKoin().scopeRegistry.rootScope
            instance = koinScope.get<VirtualSportViewModel>(VirtualSportViewModel::class, null, null)
            instanceKeeper.put(key, instance)
        }
        instance
    }

    override val viewState: Value<VirtualSportViewState> = viewModel.viewState

    override val actions: VirtualSportScreen.Actions = viewModel

    override val events: Flow<VirtualSportEvent> = viewModel.events

    /**
     * Each child context needs a distinct key. Both web views start with an empty link and ignore
     * their output.
     */
    override val streamComponent = VirtualSportWebViewComponent(
        childContext("VirtualSportStreamComponent"),
        WebViewType.GenericWebLink("")) { }

    override val statsComponent = VirtualSportWebViewComponent(
        childContext("VirtualSportStatsComponent"),
        WebViewType.GenericWebLink("")) { }
}
