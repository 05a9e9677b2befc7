/*
 * Backs previews with a state that never changes: the state passed in is wrapped once, the event
 * flow is empty, and all actions fall back to the interface's empty defaults.
 */
package com.selrevan.app.ui.settings

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SettingsScreenPreview(uiState: SettingsViewState) : SettingsScreen {
    override val viewState: Value<SettingsViewState> = MutableValue(uiState)
    override val events: Flow<SettingsEvent> = emptyFlow()
    override val actions: SettingsScreen.Actions = object : SettingsScreen.Actions {}
}
