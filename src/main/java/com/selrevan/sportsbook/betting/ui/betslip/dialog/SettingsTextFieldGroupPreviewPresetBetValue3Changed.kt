/*
 * Declares a private Double-accepting callback whose body does nothing at all.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsTextFieldGroupPreviewPresetBetValue3Changed: (Double) -> Unit = {}
