/*
 * Renders notification text whose padding, colour and style are all chosen by a single
 * WinningNotificationTextType value. The private mapping functions each switch on that type, and
 * the three previews show one type each. The type's padding is added after the caller's modifier,
 * so it sits inside any size or background the caller sets.
 */
package com.selrevan.acquisition.client.gui.winningNotification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp

@Composable
fun WinningNotificationText(
    text: String,
    type: WinningNotificationTextType,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .padding(type.toPadding()),
        color = type.toTextColor(),
        style = type.toStyle(),
    )
}

/**
 * Each when lists every enum value without an else branch, so a new WinningNotificationTextType
 * will not compile until it has a branch here, in toStyle and in toTextColor. All padding is
 * vertical only. NAME_HEADER and GENERIC share 6dp, and WINNING_AMOUNT gets 10dp.
 */
private fun WinningNotificationTextType.toPadding(): PaddingValues = when (this) {
    WinningNotificationTextType.NAME_HEADER -> PaddingValues(vertical = 6.dp)
    WinningNotificationTextType.WINNING_AMOUNT -> PaddingValues(vertical = 10.dp)
    WinningNotificationTextType.GENERIC -> PaddingValues(vertical = 6.dp)
}

@Composable
private fun WinningNotificationTextType.toStyle(): TextStyle = when (this) {
    // Both heading styles use superMolotNeueExp at weight 600. The amount is larger, at 30sp on a
    // 36sp line compared with 20sp on 28sp, so the amount outweighs the name.
    WinningNotificationTextType.NAME_HEADER -> TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        fontFamily = superMolotNeueExp,
        letterSpacing = .3.sp,
        lineHeight = 28.sp
    )

    WinningNotificationTextType.WINNING_AMOUNT -> TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.W600,
        fontFamily = superMolotNeueExp,
        letterSpacing = .4.sp,
        lineHeight = 36.sp
    )

    // Body text uses the inter family at normal weight.
    WinningNotificationTextType.GENERIC -> TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = inter,
        letterSpacing = .15.sp,
        lineHeight = 22.sp
    )
}

@Composable
private fun WinningNotificationTextType.toTextColor(): Color = when (this) {
    // Only the amount is shown in green, and both other types share neutral100.
    WinningNotificationTextType.NAME_HEADER -> neutral100
    WinningNotificationTextType.WINNING_AMOUNT -> green200
    WinningNotificationTextType.GENERIC -> neutral100
}

/**
 * The previews use placeholder text and set no background behind it.
 */
@Preview
@Composable
fun Header() {
    WinningNotificationText(
        text = "Some text",
        type = WinningNotificationTextType.NAME_HEADER
    )
}

@Preview
@Composable
fun Generic() {
    WinningNotificationText(
        text = "Some text",
        type = WinningNotificationTextType.GENERIC
    )
}

@Preview
@Composable
fun Highlight() {
    WinningNotificationText(
        text = "Some text",
        type = WinningNotificationTextType.WINNING_AMOUNT
    )
}
