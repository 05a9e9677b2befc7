package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the live summary row in its collapsed state through the shared preview helper.
 */
@Preview(showBackground = true)
@Composable
fun LiveSummaryRowPreviewCollapsed() {
    LiveSummaryRowPreview(collapsed = true)
}
