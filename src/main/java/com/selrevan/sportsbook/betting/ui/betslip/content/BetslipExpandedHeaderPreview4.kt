/*
 * Renders the expanded betslip header in the IDE preview with a demo-only status, no selected
 * coupon, callbacks that do nothing and the neutral7 background.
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
internal fun BetslipExpandedHeaderPreview() {
    // The header is wrapped in the app theme so it is previewed under the same theme it uses in
    // the app.
    SelrevanSportsbookTheme {
        // A null selectedCouponKey shows the state where no coupon is chosen.
        BetslipExpandedHeader(
            betDemoStatus = BetDemoStatus.DEMO_ONLY,
            selectedCouponKey = null,
            onCouponSelected = {},
            onCouponDeleted = {},
            onCollapse = {},
            onBack = {},
            modifier = Modifier.background(neutral7),
        )
    }
}
