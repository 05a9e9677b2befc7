/*
 * Puts the mistakes-section header into a lazy list as one item, with the padded title stacked
 * above a single caption row whose three texts share the width equally.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString

/**
 * Header of the mistakes section: its title and a row with the mistakes, win-from and win-to column titles.
 */
internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = sharedString(SharedRes.strings.betslip_combi_mistakes_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        style = headerStyle,
    )
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        // Each of the three captions has weight 1f, so each gets a third of the row after its 16dp
        // side paddings. On a 360dp screen that is (360 - 32) / 3 ≈ 109dp apiece.
        Text(
            text = sharedString(SharedRes.strings.betslip_combi_mistakes),
            modifier = Modifier.weight(1f),
            style = descriptionStyle,
        )
        // Right alignment lines the win-from and win-to captions up with the right edge of their
        // thirds, while the first caption keeps the default start alignment.
        Text(
            text = sharedString(SharedRes.strings.betslip_combi_mistakes_win_from),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Right,
            style = descriptionStyle,
        )
        // The order of the three Text calls sets the left-to-right column order, so moving one
        // changes which caption sits over which column.
        Text(
            text = sharedString(SharedRes.strings.betslip_combi_mistakes_win_to),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Right,
            style = descriptionStyle,
        )
    }
}
