/*
 * Connects the about-application screen to its view model. It exposes the view model's state value
 * and events flow, and it exposes the view model itself as the screen's actions. The parent
 * supplies output as the event callback.
 */
package com.selrevan.app.ui.about

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class AboutApplicationComponent(
    componentContext: ComponentContext,
    override val output: (event: AboutApplicationEvent) -> Unit
) : ViewModelComponent<AboutApplicationViewModel, AboutApplicationEvent>(componentContext),
    AboutApplicationScreen {

    // Reuses the instance retained by the instance keeper, otherwise resolves a new one from Koin
    override val viewModel: AboutApplicationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class reference is the keeper key, so one view model is retained per component.
        val key = AboutApplicationViewModel::class
        val instance: InstanceKeeper.Instance = instanceKeeper.get(key) ?: run {
            // The cast throws if the component is not a KoinComponent. A scoped component resolves
            // from its own scope; any other resolves from Koin's root scope.
            val koinComponent = this as KoinComponent
            val koinScope = if (koinComponent is KoinScopeComponent) koinComponent.scope
            else koinComponent.getKoin().scopeRegistry.rootScope
            // The new instance is stored right away, so later reads come from the keeper.
            koinScope.get<AboutApplicationViewModel>(key, null, null).also { instanceKeeper.put(key, it) }
        }
        instance as AboutApplicationViewModel
    }

    /**
     * These initializers read viewModel during construction, so the lazy view model is created
     * together with the component.
     */
    override val viewState: Value<AboutApplicationViewState> = viewModel.viewState

    override val actions: AboutApplicationScreen.Actions = viewModel

    override val events: Flow<AboutApplicationEvent> = viewModel.events
}
