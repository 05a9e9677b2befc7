/*
 * Renders a Material button labelled "Toggle" whose click handler does nothing.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun BetslipHeaderToggleButton() {
    Button(onClick = {}) { Text("Toggle") }
}
