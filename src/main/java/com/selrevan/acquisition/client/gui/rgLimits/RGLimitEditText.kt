/*
 * Draws one editable limit card for an RGLimit.LimitItem: a title, an optional description, a
 * tappable value field and a stack of inline notifications that show or hide according to the
 * item's flags. The composable holds no state of its own. Focus is decided by the caller, which
 * passes focusedLimitType, and a tap on the field only reports through onFocus. When the card is
 * focused, ValueInfoText shows the item's range text under the field, in an error style if the
 * value is invalid. A pending item disables the tap and offers a reset button wired to onReset.
 */
package com.selrevan.acquisition.client.gui.rgLimits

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.InformationInlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.WarningInlineNotification
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.rgLimitBorderDisabled
import com.selrevan.design.theme.rgLimitError
import com.selrevan.design.theme.rgLimitErrorBorder
import com.selrevan.design.theme.rgLimitErrorIcon
import com.selrevan.design.theme.rgLimitGrey
import com.selrevan.design.theme.rgLimitInfoTextGrey
import com.selrevan.design.theme.statusBlue
import com.selrevan.design.theme.transparent
import com.selrevan.design.theme.whitePure
import com.selrevan.design.theme.whiteSmooth

import cz.teldedex.sts.gui.rglimits.RGTypography
import cz.teldedex.sts.gui.view.IconError

@Composable
fun RGLimitEditText(
    item: RGLimit.LimitItem,
    onFocus: () -> Unit,
    description: String?,
    onReset: () -> Unit,
    focusedLimitType: RGLimit.LimitItem.LimitType?,
    modifier: Modifier = Modifier,
    selectAll: Boolean = false
) {
    // A card counts as focused only when the caller's focused type equals this item's type, so a
    // null focusedLimitType leaves every card unfocused and hides the range text.
    val isFocused = focusedLimitType != null &&
        focusedLimitType == item.type

    // testTagsAsResourceId exposes the test tags below as resource ids, so UI tests can find them
    // by the "cz.teldedex.sts:id/..." names.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(couponBlack)
            .padding(12.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/input_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            modifier = Modifier.testTag("cz.teldedex.sts:id/title"),
            text = item.limitTitle.translate(),
            style = RGTypography.subtitle2,
            color = whiteSmooth
        )

        // The subtitle is skipped only for null, so an empty description still adds an empty Text
        // row.
        if (description != null) {
            Text(
                modifier = Modifier.testTag("cz.teldedex.sts:id/subtitle"),
                text = description,
                style = RGTypography.subtitle2.copy(
                    fontSize = 12.sp,
                    letterSpacing = 0.23.sp,
                    lineHeight = 18.sp
                ),
                color= mainTitle
            )
        }

        // The field row uses the same fill as the card, so the field is set apart only by its
        // border.
        val background = couponBlack

        // Colors of the input field depend on validity, pending state and focus
        val textColor: Color
        val borderColor: Color
        val valueBackgroundColor: Color
        // The branch order sets priority: invalid beats pending, and pending beats focus. For
        // example, a focused card holding an invalid value gets the error border instead of the
        // blue one and no selection fill, and a pending card shows dimmed text even while focused.
        when {
            !item.valueIsValid -> {
                textColor = whitePure
                borderColor = rgLimitErrorBorder
                valueBackgroundColor = transparent
            }

            item.isPending() -> {
                textColor = rgLimitBorderDisabled
                borderColor = rgLimitBorderDisabled
                valueBackgroundColor = transparent
            }

            isFocused -> {
                textColor = whitePure
                borderColor = statusBlue
                // With selectAll set, the value text gets a statusBlue fill so it looks selected.
                // This only happens for a focused, valid, non-pending item.
                valueBackgroundColor = if (selectAll) {
                    statusBlue
                } else {
                    transparent
                }
            }

            else -> {
                textColor = whitePure
                borderColor = rgLimitGrey
                valueBackgroundColor = transparent
            }
        }

        // The border uses the same rounded shape as the clip, so the outline follows the corners.
        // The click is turned off while the item is pending, so onFocus cannot be triggered on a
        // dimmed field.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(background)
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
                .clickable(
                    enabled = !item.isPending(),
                    onClick = {
                        onFocus()
                    }
                )
                .padding(start = 16.dp, top = 14.dp, bottom = 14.dp)
                .testTag("cz.teldedex.sts:id/input_field"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field shows item.formattedValue rather than a raw number, so any formatting
            // comes from the item.
            Text(
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/input_field_value")
                    .background(valueBackgroundColor)
                    .padding(2.dp),
                text = item.formattedValue,
                style = RGTypography.body1.copy(
                    fontSize = 14.sp,
                    letterSpacing = 0.15.sp,
                    lineHeight = 20.sp
                ),
                color = textColor
            )
            // The unit text fills the rest of the row's width and is aligned to the end, which
            // pins it to the right edge whatever the length of the value.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp)
                    .testTag("cz.teldedex.sts:id/limit_type"),
                text = item.unit.translate(),
                style = RGTypography.body1.copy(
                    fontSize = 14.sp,
                    letterSpacing = 0.15.sp,
                    lineHeight = 20.sp
                ),
                color = textColor,
                textAlign = TextAlign.End
            )
        }

        // The range info is shown only for the focused card. Passing valueIsValid lets
        // ValueInfoText choose between the grey info style and the red error style with an icon.
        if (isFocused) {
            ValueInfoText(item, item.valueIsValid)
        }

        // Each notification below has its own AnimatedVisibility keyed on a separate flag, so
        // several can be visible at once, stacked in this order and animating in or out on their
        // own.
        AnimatedVisibility(
            visible = item.displayDecreasingLimitInfo
        ) {
            InformationInlineNotification(
                message = sharedString(SharedRes.strings.rglimits_limit_decrease).toAnnotatedString(),
                modifier = Modifier.padding(top = 8.dp),
                showIcon = true,
            )
        }

        AnimatedVisibility(
            visible = item.displayDelayInfo
        ) {
            InformationInlineNotification(
                message = item.delayText.translate().toAnnotatedString(),
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                showIcon = true,
            )
        }

        // This notification appears exactly when the field is disabled for pending. Its button
        // calls onReset, which is the only action left to the user while the tap on the field is
        // blocked.
        AnimatedVisibility(
            visible = item.isPending()
        ) {
            InformationInlineNotification(
                message = item.resetText().translate().toAnnotatedString(),
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                showIcon = true,
                buttonType = InlineNotificationButtonType.Vertical,
                buttonText = SharedRes.strings.rglimits_limit_reset_button.sharedString(),
                onButtonClick = onReset
            )
        }

        // Reaching the limit is shown with the warning style, unlike the information style used by
        // the notifications above.
        AnimatedVisibility(
            visible = item.displayLimitReachedWarning()
        ) {
            WarningInlineNotification(
                message = item.limitReachedText.translate().toAnnotatedString(),
                modifier = Modifier.padding(
                    top = 8.dp
                ),
                showIcon = true
            )
        }
    }
}

/**
 * ValueInfoText shows the item's translated range text, styled by validity. The caller's modifier
 * is applied to the message Text, not to the surrounding Row.
 */
@Composable
fun ValueInfoText(
    item: RGLimit.LimitItem,
    isValid: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/error_section"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The error icon is added only for invalid values. Valid values show the same text in grey
        // with no icon.
        if (!isValid) {
            IconError(
                color = rgLimitErrorIcon,
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .testTag("cz.teldedex.sts:id/error_icon")
            )
        }
        Text(
            modifier = modifier
                .padding(top = 2.5.dp)
                .testTag("cz.teldedex.sts:id/error_message"),
            color = if (isValid) rgLimitInfoTextGrey else rgLimitError,
            text = item.rangeText().translate(),
            style = RGTypography.body1.copy(
                fontSize = 14.sp,
                letterSpacing = 0.15.sp,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * The preview passes a null focusedLimitType, so it renders the unfocused layout without the range
 * text. The sample values are written straight into the constructor, so the pending, warning and
 * validity flags come from however LimitItem derives them.
 */
@Preview
@Composable
fun RGEditTextItemPreview() {
    RGLimitEditText(
        item = RGLimit.LimitItem(
            type = RGLimit.LimitItem.LimitType.HOUR_P_MONTH,
            minValue = 556,
            maxValue = 557,
            currentValue = 558
        ),
        onFocus = {},
        description = "description",
        onReset = {},
        focusedLimitType = null
    )
}
