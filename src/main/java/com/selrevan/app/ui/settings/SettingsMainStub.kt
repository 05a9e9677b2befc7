/*
 * Builds a SettingsScreen that needs no view model. The given state, INITIAL by default, is
 * wrapped once and never changes, no events are emitted, and every action keeps its empty default.
 */
package com.selrevan.app.ui.settings

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun SettingsMainComponentStub(
    viewState: SettingsViewState = SettingsViewState.INITIAL
): SettingsScreen = object : SettingsScreen {
    override val actions: SettingsScreen.Actions = object : SettingsScreen.Actions {}
    override val viewState: Value<SettingsViewState> = MutableValue(viewState)
    override val events: Flow<SettingsEvent> = emptyFlow()
}
