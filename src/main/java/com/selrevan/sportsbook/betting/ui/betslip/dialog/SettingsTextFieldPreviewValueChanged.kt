/*
 * Declares a private callback that takes a String and does nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsTextFieldPreviewValueChanged: (String) -> Unit = {}
