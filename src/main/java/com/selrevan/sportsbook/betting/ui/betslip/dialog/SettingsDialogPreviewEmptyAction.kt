/*
 * Declares a private no-argument callback typed to return Unit that does nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsDialogPreviewEmptyAction: () -> Unit = {}
