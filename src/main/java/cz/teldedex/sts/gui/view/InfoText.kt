/*
 * Renders a rounded message box whose background colour and leading icon depend on whether the
 * message equals the item's warning text or info text, with an optional text button under the
 * message that runs the item's reset intent. Small icon composables wrap drawable resources with a
 * tint. The preview shows the box with no item. Test tags exposed as resource ids let UI
 * automation find each part.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.blueGreyMedium
import com.selrevan.design.theme.orangePizazz
import com.selrevan.design.theme.rgLimitButtonBlue
import com.selrevan.design.theme.rgLimitInfo
import com.selrevan.design.theme.rgLimitWarning
import com.selrevan.design.theme.statusBlue
import com.selrevan.scene.RGLimitState

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.rglimits.RGTypography

@Deprecated(message = "Use Design System library")
@Composable
fun InfoText(
    msg: String,
    modifier: Modifier = Modifier,
    item: RGLimitState.Item.TextEdit? = null,
    displayButton: Boolean = true
) {

    // The warning colour applies only when msg exactly equals msgWar. With a null item the left
    // side is null, which never equals the non-null msg, so the box stays in the info colour.
    val backgroundColor =
        if (item?.msgWar == msg) rgLimitWarning else rgLimitInfo

    // orEmpty turns both a null item and a null button text into "", so the blank checks below
    // need no separate null handling.
    val infoButtonMsg = item?.msgInfoButton.orEmpty()

    // With a button shown, the end and bottom padding shrink. For example, msgInfoButton "Reset"
    // with displayButton true gives 4dp; otherwise all four sides get 12dp.
    val boxPadding = if (infoButtonMsg.isNotBlank() && displayButton) 4.dp else 12.dp

    // The first padding comes before clip and background, so it sits outside the coloured box as a
    // top margin. The second padding sits inside it. testTagsAsResourceId makes the tags below
    // visible as resource ids.
    Row(
        modifier = modifier
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = backgroundColor
            )
            .padding(
                start = 12.dp,
                end = boxPadding,
                top = 12.dp,
                bottom = boxPadding
            )
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/information_section"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val modifierD = Modifier
                .padding(
                    end = 10.dp,
                    top = 2.dp
                )
            // There is no else branch. If the item is non-null and msg matches neither msgWar nor
            // msgInfoText, no icon is drawn and the text starts at the left edge. Warning is
            // tested first, so it wins if both texts equal msg.
            when {
                item?.msgWar == msg -> {
                    IconWarning(
                        color = orangePizazz,
                        modifier = modifierD
                            .testTag("cz.teldedex.sts:id/warning_icon")
                    )
                }

                item?.msgInfoText == msg || item == null -> {
                    IconInfo(
                        color = statusBlue,
                        modifier = modifierD.testTag("cz.teldedex.sts:id/info_icon")
                    )
                }

            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.testTag("cz.teldedex.sts:id/information_text"),
                text = msg,
                color = blueGreyMedium,
                style = RGTypography.body1
            )
            // The item != null check lets the compiler smart-cast item for resetChangeValueIntent.
            // A null item already yields an empty infoButtonMsg, so the check never hides a button
            // that would otherwise show.
            if (infoButtonMsg.isNotBlank() && item != null && displayButton) {
                // A transparent button background lets the box colour show through. End alignment
                // places the button at the right of the full-width column.
                TextButton(
                    onClick = item.resetChangeValueIntent,
                    modifier = Modifier
                        .align(Alignment.End)
                        .testTag("cz.teldedex.sts:id/button"),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                ) {
                    Text(
                        text = infoButtonMsg,
                        modifier = Modifier
                            .testTag("cz.teldedex.sts:id/button_text"),
                        color = rgLimitButtonBlue,
                        style = RGTypography.button.copy(
                            fontSize = 12.sp,
                            letterSpacing = 0.65.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Each icon helper tints the drawable with the given colour and sets a fixed English content
 * description for accessibility services.
 */
@Composable
fun IconInfo(color: Color, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable._new_ic_info_blue),
        contentDescription = "info",
        modifier = modifier,
        tint = color
    )
}

@Composable
fun IconWarning(color: Color, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_warning_icon),
        contentDescription = "warning",
        modifier = modifier,
        tint = color
    )
}

@Composable
fun IconError(color: Color, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_icon_error),
        contentDescription = "error",
        modifier = modifier,
        tint = color
    )
}

@Composable
@Preview
fun InfoTextPreview() {
    // With no item passed, the preview shows the info colour and info icon and no button.
    InfoText("Info text")
}
