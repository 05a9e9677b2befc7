/*
 * Renders small badges that show a count or a short text, either in a circle or in a box with a
 * parallelogram background, with sizes and text styles chosen by BadgeType. The Int overload of
 * BadgeCircle turns a count into a string through toDisplayText and passes it to the String
 * overload. The String overload reads its text styles from LocalBadgeTypography, so it must run
 * inside a composition that provides that local. BadgeSquare picks its height and style the same
 * way, and a preview uses sliders to drive one maxValue and one value across all three circle
 * types.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.selrevan.design.components.badges

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.tooling.LabelSlider
import com.selrevan.design.components.tooling.PropBlock
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.components.tooling.VarScaffold
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.LocalBadgeTypography
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.design.theme.parallelogram

/**
 * This is the default cap, so any count above 9 shows as "9+".
 */
private const val MAX_VALUE_SINGLE_DIGIT = 9

@Composable
fun BadgeCircle(
    badgeColor: Color,
    textColor: Color,
    displayedValue: Int,
    type: BadgeType,
    modifier: Modifier = Modifier,
    maxValue: Int? = MAX_VALUE_SINGLE_DIGIT
) {
    val text = displayedValue.toDisplayText(maxValue = maxValue)

    BadgeCircle(
        badgeColor = badgeColor,
        textColor = textColor,
        text = text,
        type = type,
        modifier = modifier
    )
}

/**
 * For example, 5 with a cap of 9 gives "5", and 12 with a cap of 9 gives "9+". A value of -1 gives
 * "", a cap of 0 gives "", and a null cap always gives the plain number.
 */
private fun Int.toDisplayText(maxValue: Int?): String {
    return when {
        // This branch is checked first, so a cap of zero or less yields an empty badge rather than
        // a string such as "0+".
        this < 0 || maxValue != null && maxValue <= 0 -> ""
        maxValue == null || this <= maxValue -> "$this"
        else -> "$maxValue+"
    }
}

@Composable
fun BadgeCircle(
    badgeColor: Color,
    textColor: Color,
    text: String,
    type: BadgeType,
    modifier: Modifier = Modifier
) {
    // Small and Tiny share the same 16dp circle here, and only BadgeSquare gives them different
    // sizes.
    val size: Dp = when (type) {
        BadgeType.Large -> 24.dp
        BadgeType.Small, BadgeType.Tiny -> 16.dp
    }

    val textStyle: TextStyle = when (type) {
        BadgeType.Large -> LocalBadgeTypography.current.h3
        BadgeType.Small, BadgeType.Tiny -> LocalBadgeTypography.current.h4
    }

    // The caller's modifier comes first in this chain. defaultMinSize keeps a single character
    // inside a round circle, while longer text widens the box past the minimum into a pill shape,
    // plus 4dp of padding on each side.
    Box(
        modifier = modifier
            .background(color = badgeColor, shape = CircleShape)
            .defaultMinSize(minWidth = size, minHeight = size)
            .padding(horizontal = 4.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/badge")
    ) {
        BasicText(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("cz.teldedex.sts:id/badge_text"),
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = textStyle.copy(color = textColor),
        )
    }
}

@Composable
fun BadgeSquare(
    badgeColor: Color,
    textColor: Color,
    text: String,
    type: BadgeType,
    modifier: Modifier = Modifier,
    angle: Float = 80f
) {
    // Unlike the circle, each of the three types gets its own height here.
    val height: Dp = when (type) {
        BadgeType.Large -> 24.dp
        BadgeType.Small -> 20.dp
        BadgeType.Tiny -> 12.dp
    }

    val textStyle: TextStyle = when (type) {
        BadgeType.Large -> LocalBadgeTypography.current.h1
        BadgeType.Small -> LocalBadgeTypography.current.h2
        BadgeType.Tiny -> LocalBadgeTypography.current.h5
    }

    // The caller's modifier is added last, after the fixed height and padding. Because of that, it
    // acts on the inner padded area rather than around the background as it does in BadgeCircle.
    Box(
        modifier = Modifier
            .background(color = badgeColor, shape = StsTheme.shapes.parallelogram(angle))
            .height(height)
            .wrapContentWidth()
            .padding(horizontal = if (type != BadgeType.Tiny) 12.dp else 2.dp)
            .then(modifier)
    ) {
        BasicText(
            modifier = Modifier.align(Alignment.Center),
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = textStyle.copy(color = textColor)
        )
    }
}

@Preview
@Composable
@Keep
private fun BadgePreview() = Showcase(
    modifier = Modifier.fillMaxSize(),
) {
    VarScaffold(
        modifier = Modifier.fillMaxSize(),
        title = "BadgeCircle"
    ) {
        // value starts at maxValue + 1, which is 11, so the preview opens on the capped "10+"
        // form.
        var maxValue by remember { mutableIntStateOf(10) }
        var value by remember { mutableIntStateOf(maxValue + 1) }

        PropBlock("maxValue") {
            // Because this slider starts at 1, the cap never reaches zero here, so the empty-text
            // branch of toDisplayText is not shown by this preview.
            LabelSlider(
                value = maxValue,
                range = 1..99,
                onValueChange = {
                    maxValue = it
                }
            )
        }
        PropBlock("value") {
            // The range starts at 0, so the value never goes negative in the preview.
            LabelSlider(
                value = value,
                range = 0..100,
                onValueChange = {
                    value = it
                }
            )
        }
        // Bottom alignment lines up the 24dp Large badge and the 16dp Tiny and Small badges along
        // their lower edges.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Bottom
        ) {
            PropBlock("Tiny") {
                BadgeCircle(
                    badgeColor = orange300,
                    displayedValue = value,
                    maxValue = maxValue,
                    type = BadgeType.Tiny,
                    textColor = whiteSmooth,
                )
            }
            PropBlock("Small") {
                BadgeCircle(
                    badgeColor = orange300,
                    displayedValue = value,
                    maxValue = maxValue,
                    type = BadgeType.Small,
                    textColor = whiteSmooth,
                )
            }
            PropBlock("Large") {
                BadgeCircle(
                    badgeColor = orange300,
                    displayedValue = value,
                    maxValue = maxValue,
                    type = BadgeType.Large,
                    textColor = whiteSmooth,
                )
            }
        }
    }
}
