/*
 * Connects the settings screen to a SettingsViewModel. The view model is taken from the instance
 * keeper or, failing that, from Koin. Its state, its event flow and the view model itself, acting
 * as the action handler, are exposed through the SettingsScreen contract. The output callback is
 * supplied by whoever creates the component.
 */
package com.selrevan.app.ui.settings

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class SettingsComponent(
    componentContext: ComponentContext,
    override val output: (SettingsEvent) -> Unit
) : ViewModelComponent<SettingsViewModel, SettingsEvent>(componentContext),
    SettingsScreen {

    // Reuses the view model kept by the instance keeper, otherwise resolves it from Koin and keeps it
    override val viewModel: SettingsViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        val key = SettingsViewModel::class
        // The view model's class is the key, so a component rebuilt with the same instance keeper
        // gets the kept view model instead of resolving a new one.
        instanceKeeper.get(key) as SettingsViewModel? ?: run {
            val component = this as KoinComponent
            val scope = if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
            // It is resolved with no qualifier or parameters and stored at once, so the next
            // lookup under this key takes the cache branch.
            scope.get<SettingsViewModel>(SettingsViewModel::class, null, null).also { instanceKeeper.put(key, it) }
        }
    }

    /**
     * Reading viewModel here forces the lazy block during construction, so the Koin lookup runs as
     * soon as the component is created.
     */
    override val viewState: Value<SettingsViewState> = viewModel.viewState

    override val events: Flow<SettingsEvent> = viewModel.events

    override val actions: SettingsScreen.Actions = viewModel
}
