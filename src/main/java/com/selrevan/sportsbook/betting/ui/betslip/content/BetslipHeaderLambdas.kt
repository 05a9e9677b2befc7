package com.selrevan.sportsbook.betting.ui.betslip.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Header actions slot that renders nothing.
internal val BetslipHeaderNoActions: @Composable RowScope.() -> Unit = {}
