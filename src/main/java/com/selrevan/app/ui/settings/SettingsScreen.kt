/*
 * Declares the contract between the settings UI and its logic: observable view state, a flow of
 * one-off events, and an Actions handler for user input. It also offers a default preview built
 * from the initial state.
 */
package com.selrevan.app.ui.settings

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface SettingsScreen : AnticorruptionComponent, GeneralNavigationChild {

    val viewState: Value<SettingsViewState>

    val events: Flow<SettingsEvent>

    val actions: Actions

    /**
     * Every action has an empty default body, so an implementer overrides only what it handles,
     * and stubs can pass an empty object.
     */
    @Suppress("EmptyFunctionBlock")
    interface Actions {

        fun onMenu(item: SecondaryMenuItem) {}

        fun onUseFingerPrint(checked: Boolean) {}

        fun onEnablePin(checked: Boolean) {}

        fun onShowInfoNumber(checked: Boolean) {}

        fun onUseWinningsNotification(checked: Boolean) {}

        fun onLiveStartType(type: LiveStartType) {}

        fun onClose() {}

        fun onReload() {}
    }
}

val settingsPreviewViewState = SettingsViewState.INITIAL

/**
 * Wraps the initial state in a SettingsScreenPreview, so all its actions do nothing and no events
 * are emitted.
 */
@Suppress("FunctionName")
fun SettingsScreenPreviewDefault() = SettingsScreenPreview(
    settingsPreviewViewState
)
