/*
 * Renders a fixed-height, bordered stake field: a small label above a row holding the entered
 * value and a currency suffix. The caller's modifier comes first, so its size and padding sit
 * outside the border, and the whole box is tappable. A highlight flag recolours the border and
 * label, and an optional colour resource can replace the default border colour. The previews try
 * short and very long values at unconstrained, fixed and fractional widths.
 */
package com.selrevan.feature.betting.ui

import androidx.annotation.ColorRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.blue50
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.superMolotNeueExp

import cz.teldedex.sts.R

/**
 * currentValue is shown exactly as given, with no formatting; currency defaults to a string
 * resource and onClick may be null.
 */
@Composable
fun BetslipStake(
    currentValue: String,
    modifier: Modifier = Modifier,
    currency: String = stringResource(id = R.string.plain_currency),
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    highlight: Boolean = false,
    @ColorRes defaultBorderColorOverride: Int? = null,
) {
    // Border colour is picked in order: highlight gives blue400 and ignores any override;
    // otherwise the override resource is resolved, and with none neutral400 is used. Because
    // clickable comes after padding, only the area inside the 8 dp inset responds to taps, with no
    // ripple; a null onClick becomes an empty lambda, and enabled is passed by position.
    Column(
        modifier = modifier
            .height(48.dp)
            .border(
                width = 1.dp,
                color = if (highlight) blue400 else defaultBorderColorOverride?.let { colorResource(id = it) } ?: neutral400,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled,
                onClick = onClick ?: {},
            )
    ) {
        Text(
            text = stringResource(R.string.rateL),
            color = if (highlight) blue50 else neutral300,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight(600),
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.75.sp,
                lineHeight = 12.sp,
            )
        )
        Row {
            // weight(1f) gives the value whatever width the currency text leaves, and
            // horizontalScroll lets a value longer than that scroll sideways instead of wrapping
            // inside the 48 dp height.
            Text(
                text = currentValue,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
                    .horizontalScroll(rememberScrollState()),
                color = neutral50,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp,
                )
            )
            // As an unweighted Row child, the currency is measured at its own width before the
            // value, so it stays fully shown at half opacity however long the value is.
            Text(
                text = currency,
                modifier = Modifier
                    .alpha(0.5f),
                color = neutral200,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = superMolotNeueExp,
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp,
                )
            )
        }
    }
}

@Preview
@Composable
private fun BasicPreview() {
    BetslipStake("4555")
}

@Preview
@Composable
private fun BasicPreviewColored() {
    // Shows an override colour resource taking effect while highlight is false.
    BetslipStake("4555", defaultBorderColorOverride = ie.imobile.extremepush.R.color.design_default_color_error)
}

@Preview
@Composable
private fun BasicPreviewPadded() {
    BetslipStake("4555", modifier = Modifier.padding(30.dp))
}

@Preview
@Composable
private fun LongPreviewPadded() {
    BetslipStake("455544422744842547857455428768558878585877684867875", modifier = Modifier.padding(30.dp))
}

@Preview
@Composable
private fun FixedWidthPreviewPadded() {
    BetslipStake("455544422744842547857455428768558878585877684867875", modifier = Modifier.width(150.dp))
}

@Preview
@Composable
private fun PercentualWidthPreviewPadded() {
    Box(modifier = Modifier.width(300.dp)) {
        // fillMaxWidth(0.33f) inside the 300 dp box gives the field about 99 dp, so the long value
        // has to scroll.
        BetslipStake("455544422744842547857455428768558878585877684867875", modifier = Modifier.fillMaxWidth(0.33f))
    }
}

@Preview
@Composable
private fun FixedWidthPreviewHighlighted() {
    // With highlight on, the border becomes blue400 and the label blue50, while the value keeps
    // its colour.
    BetslipStake("455544422744842547857455428768558878585877684867875", modifier = Modifier.width(150.dp), highlight = true)
}
