/*
 * Previews the live summary row expanded, as the counterpart to the collapsed preview.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun LiveSummaryRowPreviewExpanded() {
    LiveSummaryRowPreview(collapsed = false)
}
