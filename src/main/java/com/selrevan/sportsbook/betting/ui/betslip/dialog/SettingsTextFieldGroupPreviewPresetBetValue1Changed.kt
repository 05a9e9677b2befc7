/*
 * Declares a private callback that takes a Double and does nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsTextFieldGroupPreviewPresetBetValue1Changed: (Double) -> Unit = {}
