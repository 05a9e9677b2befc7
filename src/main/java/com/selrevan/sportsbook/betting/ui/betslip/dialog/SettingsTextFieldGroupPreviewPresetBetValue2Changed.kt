/*
 * Declares a private callback that takes a Double and ignores it.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsTextFieldGroupPreviewPresetBetValue2Changed: (Double) -> Unit = {}
