/*
 * Shows a dropdown that lists coupon keys by their toString text. Clicking an entry reports that
 * key and then asks the caller to close the menu. The caller owns visibility: this code only reads
 * expanded and never changes it.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey

/**
 * Menu of coupon keys; selecting an item reports it and then closes the menu.
 */
@Composable
internal fun TransitionMenu(
    expanded: Boolean,
    items: List<CouponKey>,
    onItemClick: (CouponKey) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Taps outside the menu and the back action go straight to onDismissRequest, so the caller
    // must set expanded to false there or the menu stays open.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        // Each key gets one 38dp row, in list order, and duplicate keys give duplicate rows. The
        // click reports the key before it requests dismissal.
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    BetslipHeaderText(value = item.toString())
                },
                onClick = {
                    onItemClick(item)
                    onDismissRequest()
                },
                modifier = Modifier.height(38.dp),
            )
        }
    }
}
