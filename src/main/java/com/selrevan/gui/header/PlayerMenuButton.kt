/*
 * Draws a clickable pill-shaped header button that shows a deposit label with the given deposit
 * text, then a thin divider, then an account icon. One interaction source is shared by the click
 * handler and the pressed-state reader, so holding the button swaps its background from light200
 * to light100 instead of drawing a ripple. The preview functions render the button in light and
 * dark themes with short, longer and very long deposit strings.
 */
package com.selrevan.gui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.light400
import com.selrevan.design.theme.mainButton
import com.selrevan.design.theme.neutral100
import cz.teldedex.sts.R

/**
 * The deposit string is shown exactly as given, with no formatting or truncation here, so longer
 * values such as "2005.2" simply widen the row.
 */
@Composable
fun PlayerMenuButton(
    deposit: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Remembering the source keeps one instance across recompositions; a fresh one each time would
    // drop an ongoing press and the background would not change.
    val interactionSource = remember { MutableInteractionSource() }

    // This becomes true while a press is in progress and triggers recomposition, which picks the
    // pressed background colour.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Clipping comes before the background so the fill follows the button shape rather than the
    // rectangular bounds.
    Row(
        modifier = modifier
            .clip(StsTheme.shapes.mainButton)
            .background(if (isPressed) light100 else light200)
            .clickable(
                interactionSource = interactionSource,
                onClick = onClick ?: { },
                indication = null
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End alignment right-aligns the label and the amount, so the shorter of the two lines up
        // against the divider.
        Column(
            modifier = Modifier.padding(
                start = 8.dp, end = 12.dp,
                top = 2.dp, bottom = 2.dp,
            ),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = stringResource(R.string.header_v2_deposit_label),
                color = neutral100,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = inter,
                    letterSpacing = 0.25.sp,
                )
            )

            Text(
                text = deposit,
                color = neutral100,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                )
            )
        }

        // A 1 dp by 24 dp vertical divider, centred by the row's vertical alignment.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(24.dp)
                .background(light400)
        )

        // A null content description keeps the icon out of accessibility announcements, leaving
        // the text to describe the button.
        Image(
            painter = painterResource(R.drawable.ic_account),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 11.dp)
        )
    }
}

@Composable
@PreviewLightDark
private fun SimpleButton() {
    PlayerMenuButton(deposit = "25.2")
}

@Composable
@PreviewLightDark
private fun SimpleButtonWithNotifications() {
    PlayerMenuButton(deposit = "25.2")
}

@Composable
@PreviewLightDark
private fun SimpleButtonWithManyNotifications() {
    PlayerMenuButton(deposit = "25.2")
}

@Composable
@PreviewLightDark
private fun SimpleButtonWithTooManyNotifications() {
    PlayerMenuButton(deposit = "25.2")
}

@Composable
@PreviewLightDark
private fun SimpleButtonLongDeposit() {
    PlayerMenuButton(deposit = "2005.2")
}

@Composable
@PreviewLightDark
private fun SimpleButtonVeryLongDeposit() {
    // A 40 dp red square next to the button shows its height and vertical centring beside other
    // content, with 4 dp vertical padding passed in through the modifier parameter.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier
            .size(40.dp)
            .background(Color.Red))
        PlayerMenuButton(
            deposit = "200000005.2",
            modifier = Modifier.padding(vertical = 4.dp)
        )
    }
}
