package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview drawn on a background, as BetslipTagSelector's previews ask for.
 */
@Preview(showBackground = true)
annotation class PreviewWithBackground
