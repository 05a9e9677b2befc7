/*
 * Draws a text link in a Row, styled from the caller's size, color and underline flag, with an
 * icon after the text only when a drawable id is given. The two previews show it with and without
 * that icon.
 */
package com.selrevan.design.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.inter

import com.selrevan.gui.R

/**
 * Text link with an optional trailing icon. Only the text is clickable, because modifier and
 * onClick are applied to the Text and not the Row, so tapping the icon never runs onClick. textColor
 * styles the text and color tints only the icon.
 */
@Composable
fun Link(
    text: String,
    modifier: Modifier = Modifier,
    textSize: TextSize = TextSize.MEDIUM,
    textColor: Color = blue500,
    underline: Boolean = true,
    onClick: () -> Unit = {},
    @DrawableRes trailingIconResource: Int? = null,
    color: Color = blue100
) {
        // Centering vertically keeps the icon level with the text, whose line height stays at
        // 16.sp whatever size is chosen.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Indication is null, so a press shows no ripple, and the remembered interaction
            // source is kept across recompositions.
            Text(
                text = text,
                modifier = modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
                color = textColor,
                style = TextStyle(
                    fontSize = textSize.value,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.4.sp,
                    textDecoration = if(underline) TextDecoration.Underline else TextDecoration.None,
                    lineHeight = 16.sp
                )
            )
            // With a null resource the Row holds only the Text, so no 10dp gap is added.
            trailingIconResource?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = "textLink",
                    modifier = Modifier.padding(start = 10.dp),
                    tint = color
                )
            }
        }
}

@Preview
@Composable
fun LinkSmallPreview() {
    // The 8dp padding goes to the Text only, so the icon is laid out after that padding, not
    // inside it.
    Link(
        text = "Small",
        modifier = Modifier.padding(8.dp),
        textSize = TextSize.SMALL,
        trailingIconResource = R.drawable.ic_betslip_arrow
    )
}

@Preview
@Composable
fun LinkLargePreview() {
    // With no icon and underline off, this preview shows plain styled text only.
    Link(
        text = "Large",
        textSize = TextSize.LARGE,
        underline = false
    )
}
