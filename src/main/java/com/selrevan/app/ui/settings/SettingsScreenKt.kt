@file:JvmName("SettingsScreenKt")

package com.selrevan.app.ui.settings

val settingsPreviewViewState = SettingsViewState.INITIAL

/**
 * This builds a preview screen from the INITIAL state. The suppression allows the capitalised
 * function name.
 */
@Suppress("FunctionName")
fun SettingsScreenPreviewDefault() = SettingsScreenPreview(
    settingsPreviewViewState
)
