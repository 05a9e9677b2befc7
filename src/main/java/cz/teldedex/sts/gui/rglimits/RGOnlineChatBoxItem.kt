/*
 * Draws a dark, rounded card offering online chat help: a full-width orange gradient button that
 * calls the caller's click callback, with grey explanatory text beneath it. The caller's modifier
 * comes first in the chain, so its size and placement settings sit outside the clip, background
 * and padding. The file-level opt-in covers testTagsAsResourceId, which is experimental Compose
 * API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.couponKeynumGrey

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.GradientButton

/**
 * Callers get a deprecation warning. The card holds no state and only forwards button taps to
 * click.
 */
@Deprecated(message = "Use Design System library")
@Composable
fun RGOnlineChatBoxItem(
    modifier: Modifier = Modifier,
    click: () -> Unit
) {
    // Clip comes before background so the dark fill takes the rounded corners. Padding comes after
    // background, so the 16dp and 8dp insets fall inside the dark area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(couponBlack)
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 16.dp
            )
            .semantics {
                // Lets UI Automator see the test tags of this node and its children as resource
                // IDs.
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/online_help_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Button text size follows the theme's body1 size, while its other styling comes from
        // RGTypography.h6 with bold black text.
        GradientButton(
            onClick = click,
            gradient = verticalBrushOrange(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("cz.teldedex.sts:id/chat_help_button"),
            content = {
                Text(
                    text = stringResource(id = R.string.rg_limit_chat_button),
                    style = RGTypography.h6.copy(
                        color = couponBlack,
                        fontSize = MaterialTheme.typography.body1.fontSize,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.25.sp
                    )
                )
            }
        )
        // The 12dp top padding separates the text from the button. The bottom is 0dp because the
        // column already adds 16dp.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .testTag("cz.teldedex.sts:id/online_help_information"),
            color = couponKeynumGrey,
            text = stringResource(id = R.string.rg_limit_chat_body),
            style = RGTypography.body1.copy(
                fontSize = 14.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.2.sp
            )
        )
    }
}

/**
 * Renders the card in the IDE with a no-op callback.
 */
@Preview
@Composable
fun RGOnlineChatBoxItemPreview() {
    RGOnlineChatBoxItem(
        click = {}
    )
}
