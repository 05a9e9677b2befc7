/*
 * Declares a private callback that accepts a BetslipSettings value and ignores it.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings

private val SettingsDialogPreviewSettingsChanged: (BetslipSettings) -> Unit = {}
