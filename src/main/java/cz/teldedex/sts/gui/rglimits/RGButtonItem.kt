/*
 * Draws a button item either as an orange gradient primary button or as a secondary button, chosen
 * by the item's primary flag. Both kinds use the same padded, test-tagged text. The file-level
 * opt-in is needed for testTagsAsResourceId, which exposes the test tags as resource ids so UI
 * automation can find each button.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selrevan.base.BSIntent
import com.selrevan.design.theme.buttonRgBlackText
import com.selrevan.design.theme.buttonRgBlackTextSecondary
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orangeGradientShadow
import com.selrevan.design.theme.orangePizazz
import com.selrevan.design.theme.orangeTransparent60
import com.selrevan.scene.RGLimitState

import cz.teldedex.sts.gui.view.GradientButton
import cz.teldedex.sts.gui.view.SecondaryButton

/**
 * Primary items get the orange brush, dimmed when the item is not enabled, and also receive the
 * enabled flag; the secondary branch passes no enabled flag. isDialog drops the 32dp bottom gap in
 * both branches, and for the secondary button it adds a 12dp top gap instead of none.
 */
@Deprecated(message = "Use Design System library")
@Composable
fun RGButtonItem(
    item: RGLimitState.Item.Button,
    modifier: Modifier = Modifier,
    isDialog: Boolean = false,
    click: () -> Unit
) = if (item.primary) GradientButton(
    click,
    verticalBrushOrange(!item.enabled),
    modifier
        .fillMaxWidth()
        .padding(top = 22.dp, bottom = if (isDialog) 0.dp else 32.dp)
        .semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/primary_button"),
    item.enabled
) {
    // The primary label uses the main black text color, and the secondary label below uses its
    // secondary variant.
    ButtonText(
        text = item.text,
        color = buttonRgBlackText
    )
} else SecondaryButton(
    padding = PaddingValues(
        top = if (isDialog) 12.dp else 0.dp,
        bottom = if (isDialog) 0.dp else 32.dp
    ),
    modifier = modifier
        .fillMaxWidth()
        .semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/secondary_button"),
    onClick = click,
) {
    ButtonText(
        text = item.text,
        color = buttonRgBlackTextSecondary
    )
}

/**
 * The defaults give 12dp of vertical and 16dp of horizontal padding. Every label carries the same
 * test tag, so tests tell buttons apart by the tag on the enclosing button.
 */
@Composable
fun ButtonText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    topPadding: Dp = 12.dp,
    bottomPadding: Dp = 12.dp,
    horizontalPadding: Dp = 16.dp,
    style: TextStyle = RGTypography.button
) = Text(
    text = text,
    modifier = modifier
        .padding(
            start = horizontalPadding,
            top = topPadding,
            end = horizontalPadding,
            bottom = bottomPadding
        )
        .semantics { testTagsAsResourceId = true }
        .testTag("cz.teldedex.sts:id/button_text"),
    color = color,
    style = style
)

/**
 * Builds a two-stop gradient from top to bottom; disabled replaces both solid orange stops with
 * the transparent and shadow colors.
 */
@Composable
fun verticalBrushOrange(disabled: Boolean = false) = Brush.verticalGradient(
    listOf(
        if (disabled) orangeTransparent60 else orange300,
        if (disabled) orangeGradientShadow else orangePizazz
    )
)

/**
 * A sample item with fixed values to show the button rendered with an empty click handler.
 */
@Composable
fun DefaultPreviewTrue() = RGButtonItem(
    item = RGLimitState.Item.Button(
        10000,
        "OK, ZAMKNIJ",
        true,
        true,
        BSIntent.Home,
    ),
    click = {},
)

/**
 * Differs from DefaultPreviewTrue only in the third constructor argument.
 */
@Composable
fun DefaultPreviewFalse() = RGButtonItem(
    item = RGLimitState.Item.Button(
        10000,
        "OK, ZAMKNIJ",
        false,
        true,
        BSIntent.Home,
    ),
    click = {},
)
