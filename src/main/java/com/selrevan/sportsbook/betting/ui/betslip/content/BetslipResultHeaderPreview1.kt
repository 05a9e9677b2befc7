/*
 * Previews the betslip result header for lastAction BET_DONE in demo-only mode, with collapse and
 * back callbacks that do nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selrevan.design.theme.neutral7

/**
 * Preview for BetslipHeader component.
 */
@Composable
@Preview
internal fun BetslipResultHeaderPreview() {
    // The app theme wraps the header so the preview uses the same theme as the app.
    SelrevanSportsbookTheme {
        // betInDemoOnly takes a BetDemoStatus rather than a Boolean; here it is DEMO_ONLY.
        BetslipResultHeader(
            lastAction = CouponLastAction.BET_DONE,
            betInDemoOnly = BetDemoStatus.DEMO_ONLY,
            onCollapse = {},
            onBack = {},
            modifier = Modifier
                .background(neutral7),
        )
    }
}
