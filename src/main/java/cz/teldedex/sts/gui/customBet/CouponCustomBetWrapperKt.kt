@file:JvmName("CouponCustomBetWrapperKt")

package cz.teldedex.sts.gui.customBet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import cz.teldedex.sts.gui.betslip.BetslipSubItem
import cz.teldedex.sts.gui.betslip.BetslipSubItems

/**
 * Covers the three winning values side by side: null, true and false.
 */
@Preview
@Composable
fun CustomBetItemsPreview_colored_dots() {
    BetslipSubItems(
        items = listOf(
            BetslipSubItem(1, "item 1", "desc 1", null),
            BetslipSubItem(2, "item 2", "desc 2", isWinning = true),
            BetslipSubItem(3, "item 3", "desc 3", isWinning = false),
        )
    )
}
