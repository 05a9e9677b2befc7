/*
 * Wires the components preview screen to its view model: the view model is found or created, then
 * its state, event flow and tab actions are exposed through ComponentsPreviewScreen. Outgoing
 * ComponentsPreviewEvent values go to the output callback passed in at construction.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class ComponentsPreviewComponent(
    componentContext: ComponentContext,
    override val output: (ComponentsPreviewEvent) -> Unit
) : ViewModelComponent<ComponentsPreviewViewModel, ComponentsPreviewEvent>(componentContext),
    ComponentsPreviewScreen {

    // Reuses the view model retained by the instance keeper, otherwise resolves it from Koin and retains it.
    override val viewModel: ComponentsPreviewViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The class object is the key, so this component's instance keeper holds at most one
        // preview view model, and it survives configuration changes.
        val key = ComponentsPreviewViewModel::class
        instanceKeeper.get(key) as ComponentsPreviewViewModel?
            ?: run {
                // The cast throws ClassCastException if this component does not implement
                // KoinComponent.
                val koinComponent = this as KoinComponent
                val scope = if (koinComponent is KoinScopeComponent) {
                    koinComponent.scope
                } else {
                    koinComponent.getKoin().scopeRegistry.rootScope
                }
                scope.get<ComponentsPreviewViewModel>(ComponentsPreviewViewModel::class, null, null)
                    .also { instanceKeeper.put(key, it) }
            }
    }
    /**
     * These initializers read viewModel, so the lazy block runs while the component is being
     * constructed.
     */
    override val viewState: Value<ComponentsPreviewViewState> = viewModel.viewState
    override val events: Flow<ComponentsPreviewEvent> = viewModel.events
    override val actions: ComponentsPreviewScreen.Actions = viewModel

}
