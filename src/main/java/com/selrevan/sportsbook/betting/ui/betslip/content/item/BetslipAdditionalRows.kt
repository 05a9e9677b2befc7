package com.selrevan.sportsbook.betting.ui.betslip.content.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.selrevan.design.theme.LocalBetslipTypography
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.red50

/**
 * Rows under the outcome of a betslip item: the market name, then the note (one line, cut with an
 * ellipsis) and the invalid-combination text when present.
 */
@Composable
internal fun BetslipAdditionalRows(
    marketName: String,
    note: String?,
    invalidText: String?,
) {
    val typography = LocalBetslipTypography.current
    Text(text = marketName, style = typography.body1)
    if (!note.isNullOrEmpty()) {
        Text(
            text = note,
            color = azure100,
            style = typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
    if (!invalidText.isNullOrEmpty()) {
        Text(text = invalidText, color = red50, style = typography.caption)
    }
}
