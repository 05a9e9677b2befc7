/*
 * Connects the dev settings screen to its view model. The view model comes from the viewModel
 * delegate, and its state value and event flow become the screen's members. The caller supplies
 * the output callback for events.
 */
package com.selrevan.app.ui.devSettings

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import com.selrevan.core.ui.architecture.components.viewModel
import kotlinx.coroutines.flow.Flow

class DevSettingsComponent(
    componentContext: ComponentContext,
    override val output: (DevSettingsEvent) -> Unit
) : DevSettingsScreen,
    ViewModelComponent<DevSettingsViewModel, DevSettingsEvent>(componentContext) {

    override val viewModel: DevSettingsViewModel by viewModel()

    override val viewState: Value<DevSettingsViewState> = viewModel.viewState

    override val events: Flow<DevSettingsEvent> = viewModel.events

    /**
     * The view model implements Actions itself, so UI calls go straight to it.
     */
    override val actions: DevSettingsScreen.Actions = viewModel
}
