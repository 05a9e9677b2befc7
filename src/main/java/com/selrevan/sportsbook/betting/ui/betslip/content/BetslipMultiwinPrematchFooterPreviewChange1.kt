/*
 * Previews the multiwin prematch footer with remembered field state and no-op callbacks, including
 * the two-argument quick-stake handler; being private, it is reachable only from preview tooling.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun BetslipMultiwinPrematchFooterPreview() {
    val state = rememberBetslipMultiwinFields()
    BetslipMultiwinPrematchFooter(
        state = state,
        onStake = { _, _ -> },
        onQuickStake = { _, _ -> },
        onInputStake = {},
        onBet = {},
        onClean = {}
    )
}
