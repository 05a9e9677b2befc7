/*
 * Draws a control's title and optional subtitle as stacked texts inside the caller's Column, and
 * greys both out when the control is disabled. The subtitle is nested inside the title's let
 * block, so when text is null nothing is drawn at all, even if subText is set. The caller's
 * modifier is applied to the title only, while the subtitle starts from a fresh Modifier. Three
 * previews show the enabled and disabled states.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.subtext

/**
 * Fixed alpha factor that disabled passes to withAlpha, so changing it affects every color derived
 * through that helper.
 */
private const val DISABLED_ALPHA = 0.5f

fun Color.disabled(): Color = this.withAlpha(DISABLED_ALPHA)

@Composable
fun ColumnScope.ControlsTexts(enabled: Boolean,
                              modifier: Modifier = Modifier,
                              text: String? = null,
                              subText: String? = null) {
    // A null text ends the call here with no output, which also suppresses any subtitle.
    text?.let {
        val textStyle = TextStyle(
            fontFamily = inter,
            fontSize = 14.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.15.sp,
        )
        // The color switches from neutral100 to neutral500 when enabled is false, and the 12.dp
        // end inset matches the subtitle's so both keep the same right edge.
        Text(
            text = text,
            style = textStyle,
            color = if (enabled) neutral100 else neutral500,
            modifier = modifier
                .padding(top = 10.dp, end = 12.dp)
                .semantics { testTagsAsResourceId = true }
                .testTag("cz.teldedex.sts:id/title_text")
        )
        // Sitting inside the title block, the subtitle is emitted right after the title in the
        // column and can never appear on its own.
        subText?.let {
            val subtextStyle = TextStyle(
                fontFamily = inter,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.2.sp,
            )
            // No top padding here, so the smaller 12.sp subtitle sits directly under the title's
            // 10.dp top-padded line.
            Text(
                text = subText,
                style = subtextStyle,
                color = if (enabled) subtext else neutral500,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .testTag("cz.teldedex.sts:id/subtitle_text"),
            )
        }
    }
}

/**
 * Title-only case, which checks that the layout holds when subText is left at its null default.
 */
@Preview
@Composable
private fun ControlsText_only_text() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ControlsTexts(
            enabled = true,
            text = "Text",
        )
    }
}

@Preview
@Composable
private fun ControlsText_with_subtext() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ControlsTexts(
            enabled = true,
            text = "Text",
            subText = "Subtext of text",
        )
    }
}

@Preview
@Composable
private fun ControlsText_with_subtext_disabled() {
    Column(modifier = Modifier.fillMaxWidth()) {
        ControlsTexts(
            enabled = false,
            text = "Text",
            subText = "Subtext of text",
        )
    }
}
