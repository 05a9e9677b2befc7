/*
 * Shared preview helper that renders the live summary row with a no-op toggle.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable

@Composable
internal fun LiveSummaryRowPreview(collapsed: Boolean) {
    LiveSummaryRow(collapsed = collapsed, onToggle = {})
}
