/*
 * Previews the overhead betslip header with no demo, no selected coupon and no coupon keys, so it
 * shows an empty header state.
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
internal fun BetslipOverheadHeaderPreview() {
    // The app theme wraps the header so the preview uses the same theme as the app.
    SelrevanSportsbookTheme {
        // With expanded set to false and an empty couponKeys list, the header is shown unexpanded
        // and has nothing to pick from; every callback is an empty lambda.
        BetslipOverheadHeader(
            betDemoStatus = BetDemoStatus.NO_DEMO,
            selectedCoupon = null,
            expanded = false,
            couponKeys = listOf(),
            onCouponSelected = {},
            onCouponDeleted = {},
            onExpand = {},
            onBack = {},
            modifier = Modifier
                .background(neutral7),
        )
    }
}
