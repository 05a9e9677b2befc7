/*
 * Draws a fixed-height tappable card with an icon above a centered caption, and its border and
 * background colors change while it is pressed. One interaction source feeds both the click
 * handler and the pressed-state reader, so the ripple, the click and the color swap all follow the
 * same touch. The preview builds the card from a string resource and a drawable resource.
 */
package com.selrevan.gui.components.layout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral800
import cz.teldedex.sts.R

@Composable
fun RateButton(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // remember keeps the same source across recompositions, so a press in progress is not lost
    // when the card redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // This is true while a press lasts and false after release or cancel, which recomposes the
    // card with the other pair of colors.
    val isPressed by interactionSource.collectIsPressedAsState()
    val border = if (isPressed) neutral500 else neutral600
    val backgroundColor = if (isPressed) neutral700 else neutral800

    // Modifier order matters here. The clip comes before clickable, so the unbounded ripple is cut
    // to the rounded corners. Padding comes last, so clicks and background cover the full 96 dp
    // box.
    Column(
        modifier = modifier
            .height(96.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, border, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource,
                indication = ripple(bounded = false, color = neutral700),
                onClick = onClick
            )
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight gives the icon the height the spacer and text leave. From 96 dp, minus 32 dp of
        // padding, 16 dp of spacer and a 16 sp one-line caption, about 32 dp remain, and size then
        // limits the icon to that.
        Image(
            painter = painterResource(icon),
            modifier = Modifier
                .weight(1f)
                .size(32.dp),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text,
            color = neutral50,
            style = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                fontFamily = inter
            )
        )
    }
}

@Preview
@Composable
fun RateButtonPreview() {
    // No modifier is passed, so the card uses the default and sizes its width to its content.
    RateButton(
        stringResource(R.string.ai_recommendations_good_idea),
        R.drawable.thumbs_up_solid,
        onClick = {}
    )
}
