/*
 * Shows the multiwin live footer in the IDE preview, driven by remembered field state, with every
 * callback a no-op.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun BetslipMultiwinLiveFooterPreview() {
    val state = rememberBetslipMultiwinFields()
    BetslipMultiwinLiveFooter(
        state = state,
        onStake = { _, _ -> },
        onInputStake = {},
        onBet = {},
        onClean = {}
    )
}
