/*
 * Adapts a MutableState of BetslipSettings into a callback that stores each settings value it
 * receives.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.runtime.MutableState
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings

private class SettingsDialogSettingsChanged(
    private val localSettings: MutableState<BetslipSettings>
) : (BetslipSettings) -> Unit {
    override fun invoke(it: BetslipSettings) {
        // Writing the state notifies Compose readers, so they recompose.
        localSettings.value = it
    }
}
