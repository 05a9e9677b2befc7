/*
 * Renders one editable limit as a dark rounded card with a title, an optional subtitle, a tappable
 * value box, and then validation text plus info and warning messages, all read from one
 * RGLimitState.Item.TextEdit. The card keeps its own vertical offset within its parent. Tapping
 * the value box first passes that offset to onFocused and then calls the item's focusingIntent.
 * The enabled, focused and valueValid flags pick the box colours, and ValueInfotext shows
 * valueDesc only while the item is focused.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.couponTextShadowRed
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.rgLimitBorderDisabled
import com.selrevan.design.theme.rgLimitError
import com.selrevan.design.theme.rgLimitErrorBorder
import com.selrevan.design.theme.rgLimitErrorIcon
import com.selrevan.design.theme.rgLimitGrey
import com.selrevan.design.theme.rgLimitInfoTextGrey
import com.selrevan.design.theme.statusBlue
import com.selrevan.design.theme.transparent55
import com.selrevan.design.theme.whitePure
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.entity.BSRGLimits
import com.selrevan.scene.RGLimitState

import cz.teldedex.sts.gui.view.IconError
import cz.teldedex.sts.gui.view.InfoText

@Deprecated("Use Design System library")
@Composable
fun RGEditText(item: RGLimitState.Item.TextEdit, modifier: Modifier = Modifier, onFocused: (Float) -> Unit) {
    // Holds the latest y offset reported by onGloballyPositioned. It starts at 0F, so a tap before
    // the first layout pass reports 0 to onFocused.
    var posY by remember { mutableStateOf(0F) }

    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(couponBlack)
            .padding(12.dp)
            .onGloballyPositioned { posY = it.positionInParent().y }
            .semantics {
                // Exposes the testTag strings below as view resource ids, so UiAutomator-style
                // tests can find these nodes by id.
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/input_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = item.title,
            color = whiteSmooth,
            style = RGTypography.subtitle2,
            modifier = Modifier
                .testTag("cz.teldedex.sts:id/title")
        )

        // An empty subtitle emits no Text at all, so it leaves no blank line between the title and
        // the value box.
        if(item.subTitle.isNotEmpty()) {
            Text(
                text = item.subTitle,
                color = mainTitle,
                style = RGTypography.subtitle2.copy(
                    fontSize = 12.sp,
                    letterSpacing = 0.23.sp,
                    lineHeight = 18.sp
                ),
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/subtitle")
            )
        }

        // Colours start from the defaults. Disabled dims the text and border, and focus then
        // overrides the border, so focus wins over disabled for the border. For example,
        // enabled=false, focused=true and valueValid=false gives transparent55 text, an
        // rgLimitErrorBorder border and a couponTextShadowRed fill.
        var borderColor: Color = rgLimitGrey
        var backColor = couponBlack
        var textColor: Color = whitePure
        if (!item.enabled) {
            textColor = transparent55
            borderColor = rgLimitBorderDisabled
        }
        if (item.focused) {
            if (item.valueValid) borderColor = statusBlue
            else {
                borderColor = rgLimitErrorBorder
                backColor = couponTextShadowRed
            }
        }

        // The click is ignored when the item is disabled. When enabled, onFocused receives posY
        // before focusingIntent runs, so the caller gets the position before the focus change is
        // requested.
        Row(modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(backColor)
            .clip(RoundedCornerShape(4.dp))
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .clickable(
                enabled = item.enabled, onClick = {
                    onFocused.invoke(posY)
                    item.focusingIntent.invoke()
                }
            )
            .padding(start = 16.dp, top = 14.dp, bottom = 14.dp)
            .testTag("cz.teldedex.sts:id/input_field"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When valueSelect is true, the value gets a highlight in the current border colour,
            // so the highlight turns blue or error-red along with the border.
            Text(
                text = item.valueText,
                color = textColor,
                style = RGTypography.body1.copy(
                    fontSize = 14.sp,
                    letterSpacing = 0.15.sp,
                    lineHeight = 20.sp
                ),
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/input_field_value")
                    .background(if(!item.valueSelect) Color.Transparent else borderColor)
                    .padding(2.dp),
            )

            // This fills the width left after the value and aligns its text to the end, which
            // pushes valueInfo to the right edge of the box.
            Text(
                text = item.valueInfo,
                color = textColor,
                textAlign = TextAlign.End,
                style = RGTypography.body1.copy(
                    fontSize = 14.sp,
                    letterSpacing = 0.15.sp,
                    lineHeight = 20.sp
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp)
                    .testTag("cz.teldedex.sts:id/limit_type")
            )
        }

        // The validation line appears only while the item is focused. An unfocused invalid value
        // shows no error text here.
        if (item.focused) {
            ValueInfotext(
                item = item,
                isValid = item.valueValid,
            )
        }

        // The info message animates in when msgInfoText becomes non-empty and animates out when it
        // is emptied.
        AnimatedVisibility(visible = item.msgInfoText.isNotEmpty()) {
            InfoText(
                msg = item.msgInfoText,
                item = item
            )
        }

        // The warning uses the same InfoText with displayButton = false, and it can appear
        // together with the info message above.
        AnimatedVisibility(visible = item.msgWar.isNotEmpty()) {
            InfoText(
                msg = item.msgWar,
                item = item,
                displayButton = false
            )
        }
    }
}

/**
 * Shows valueDesc under the value box. The caller-supplied modifier is applied to the Text, not to
 * the Row.
 */
@Composable
fun ValueInfotext(
    item: RGLimitState.Item.TextEdit,
    isValid: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("cz.teldedex.sts:id/error_section"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The error icon is added only when the value is invalid. In the same case the text
        // switches from rgLimitInfoTextGrey to rgLimitError.
        if (!isValid) {
            IconError(modifier = Modifier.padding(top = 4.dp, end = 4.dp).testTag("cz.teldedex.sts:id/error_icon"), color = rgLimitErrorIcon)
        }

        Text(
            text = item.valueDesc,
            color = if (isValid) rgLimitInfoTextGrey else rgLimitError,
            modifier = modifier
                .padding(
                    top = 2.5.dp,
                )
                .testTag("cz.teldedex.sts:id/error_message")
        )
    }
}

// region Previews

@Preview
@Composable
fun RGEditTextItemPreview() {
    // Only unitLong is used from this limit item, and it fills the valueInfo slot of the preview.
    val limitItem = BSRGLimits.LimitItem(BSRGLimits.LimitType.LOGIN_MONTH, 300, "h", "Hours", 1, 558, false)

    // Previews a focused item, so both the focus border and the ValueInfotext line appear.
    RGEditText(
        item = RGLimitState.Item.TextEdit(
            id = 1,
            limitType = BSRGLimits.LimitType.LOGIN_DAY,
            title = "Title",
            subTitle = "Subtitle",
            valueInfo = limitItem.unitLong,
            valueDesc = "Description",
            valueText = "400",
            focused = true,
        ),
        onFocused = {}
    )
}

// endregion
