/*
 * Draws a full-width dark strip inviting the user to open betslip recommendations: an icon, a
 * title and a small button, laid out in one row. The caller owns all state, supplying whether the
 * button is enabled and what a tap does; the strip itself keeps nothing between recompositions.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.ButtonSize
import com.selrevan.design.components.buttons.NeutralButton
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral800

import cz.teldedex.sts.R

@Composable
fun BetslipRecommendationsEntry(
    enabled: Boolean,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any size or padding it brings is applied before the
    // row's own fill, background and inner padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(neutral800)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the title next to it already carries the
        // meaning for accessibility. The 1 dp padding is applied before the 24 dp size, so it sits
        // inside that box.
        Image(
            painter = painterResource(R.drawable.betslip_recommendations),
            contentDescription = null,
            modifier = Modifier.padding(1.dp).size(24.dp),
        )
        // With weight 1f the title takes all width left after the icon and the fixed 79 dp button,
        // which pins the button to the right edge whatever the title's length.
        Text(
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            text = sharedString(SharedRes.strings.betslip_recommendations_entry_title),
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = inter,
                fontWeight = FontWeight.W600,
                color = Color(0xFFA39FFF),
                lineHeight = 20.sp,
            )
        )
        // Only the button reacts to taps, so the row does nothing when tapped elsewhere.
        NeutralButton(
            sharedString(SharedRes.strings.betslip_recommendations_entry_button),
            modifier = Modifier.width(79.dp),
            onClick = onButtonClick,
            size = ButtonSize.Small,
            enabled = enabled
        )
    }
}

@Preview
@Composable
private fun RecommendationsEntryPreview() {
    // Only the enabled state is previewed, and the click is a no-op.
    BetslipRecommendationsEntry(
        enabled = true,
        onButtonClick = {},
    )
}
