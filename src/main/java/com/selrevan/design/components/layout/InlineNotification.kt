/*
 * Renders inline notification banners in Compose as a rounded, tinted row whose colours come from
 * an InlineNotificationType, with an optional heading, icon, clickable message and a small
 * tertiary button. The data-class overload and the four typed wrappers look up the icon painter
 * and call the parameter overload. That overload wraps the painter in a tinted Icon, builds the
 * button slot and passes both to BaseInlineNotification for layout. The buttonType decides where
 * the button goes: Vertical places it under the message inside the text column, Horizontal at the
 * end of the outer row. Previews at the end cover each type and both button placements.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.inter

/**
 * Lays out the banner from ready-made slots. When the heading is non-blank the icon sits in the
 * heading row; otherwise it sits before the message. The action slot is invoked only when
 * buttonType is Vertical or Horizontal, so with a null buttonType any action content is dropped.
 */
@Composable
private fun BaseInlineNotification(
    string: AnnotatedString, type: InlineNotificationType, modifier: Modifier = Modifier,
    heading: String? = null, buttonType: InlineNotificationButtonType? = null,
    icon: @Composable (() -> Unit)? = null, onMessageClick: (Int) -> Unit = {},
    action: @Composable () -> Unit = {},
) {
    // The caller's modifier is applied first. The clip comes before the background so the colour
    // fills the 6dp rounded shape, and the padding comes after it so the 8dp inset stays inside
    // the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(type.backgroundColor)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the column take the width left after a Horizontal action is measured,
        // which keeps the button pinned to the end.
        Column(modifier = Modifier.weight(1f)) {
            // A blank heading such as "  " counts as absent, so this row is skipped and the icon
            // moves down to the message row.
            if (!heading.isNullOrBlank()) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    icon?.invoke()
                    Text(
                        text = heading,
                        color = type.textColor,
                        style = TextStyle.Default.copy(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = inter,
                            letterSpacing = 0.4.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 24dp spacer equals the 16dp icon plus its 8dp end padding set in
                // InlineNotification. If either size changes, this value must change with it.
                if (heading.isNullOrBlank() && icon != null) {
                    icon()
                } else if (!heading.isNullOrBlank() && icon != null) {
                    // Keeps the message aligned with the heading text placed after the icon
                    Spacer(Modifier.width(24.dp))
                }
                val style = TextStyle.Default.copy(
                    color = type.textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp
                )
                // onMessageClick receives the character offset tapped within string, which a
                // caller can use to look up annotations at that position.
                ClickableText(text = string, style = style, onClick = onMessageClick)
            }

            if (buttonType == InlineNotificationButtonType.Vertical) {
                action()
            }

        }

        if (buttonType == InlineNotificationButtonType.Horizontal) {
            action()
        }

    }
}

/**
 * Resolves the painter only when showIcon is set. onButtonClick is passed by name because
 * onMessageClick is skipped here, so message taps fall back to the no-op default.
 */
@Composable
fun InlineNotification(data: InlineNotificationData, modifier: Modifier = Modifier) {
    InlineNotification(
        data.message,
        data.type,
        modifier,
        data.heading,
        if (data.showIcon) painterResource(data.type.iconResId) else null,
        data.buttonType, data.buttonText, onButtonClick = data.onButtonClick
    )
}

/**
 * Builds the icon and button slots from plain values. A null icon yields a null slot, so
 * BaseInlineNotification draws neither the icon nor the 24dp spacer.
 */
@Composable
fun InlineNotification(
    message: AnnotatedString, type: InlineNotificationType, modifier: Modifier = Modifier,
    heading: String? = null, icon: Painter? = null,
    buttonType: InlineNotificationButtonType? = null, buttonText: String? = null,
    onMessageClick: (Int) -> Unit = {}, onButtonClick: () -> Unit = {},
) {
    BaseInlineNotification(
        string = message, type,
        modifier, heading, buttonType,
        icon = icon?.let {
            {
                Icon(
                    it, contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    tint = type.iconColor
                )
            }
        }, onMessageClick
    ) {
        // The button appears only when buttonType is non-null and buttonText is non-blank. Its 8dp
        // gap goes on the start for Horizontal and on the top for Vertical, separating it from the
        // message.
        buttonType?.let {
            if (!buttonText.isNullOrBlank()) {
                TertiaryButtonSmall(
                    buttonText,
                    Modifier.padding(
                        start = if (buttonType == InlineNotificationButtonType.Horizontal) 8.dp else 0.dp,
                        top = if (buttonType == InlineNotificationButtonType.Vertical) 8.dp else 0.dp
                    ),
                    onClick = onButtonClick
                )
            }
        }
    }

}

/**
 * Fixes the type to Information and turns showIcon into that type's icon resource. The Warning,
 * Success and Error wrappers below follow the same pattern with their own type.
 */
@Composable
fun InformationInlineNotification(
    message: AnnotatedString, modifier: Modifier = Modifier, heading: String? = null,
    showIcon: Boolean = false, buttonType: InlineNotificationButtonType? = null,
    buttonText: String? = null, onMessageClick: (Int) -> Unit = {}, onButtonClick: () -> Unit = {},
) {
    InlineNotification(
        message, InlineNotificationType.Information, modifier, heading,
        if (showIcon) painterResource(InlineNotificationType.Information.iconResId) else null,
        buttonType, buttonText, onMessageClick, onButtonClick
    )
}

@Composable
fun WarningInlineNotification(
    message: AnnotatedString, modifier: Modifier = Modifier, heading: String? = null,
    showIcon: Boolean = false, buttonType: InlineNotificationButtonType? = null,
    buttonText: String? = null, onMessageClick: (Int) -> Unit = {}, onButtonClick: () -> Unit = {},
) {
    InlineNotification(
        message, InlineNotificationType.Warning, modifier, heading,
        if (showIcon) painterResource(InlineNotificationType.Warning.iconResId) else null,
        buttonType, buttonText, onMessageClick, onButtonClick
    )
}

@Composable
fun SuccessInlineNotification(
    message: AnnotatedString, modifier: Modifier = Modifier, heading: String? = null,
    showIcon: Boolean = false, buttonType: InlineNotificationButtonType? = null,
    buttonText: String? = null, onMessageClick: (Int) -> Unit = {}, onButtonClick: () -> Unit = {},
) {
    InlineNotification(
        message, InlineNotificationType.Success, modifier, heading,
        if (showIcon) painterResource(InlineNotificationType.Success.iconResId) else null,
        buttonType, buttonText, onMessageClick, onButtonClick
    )
}

@Composable
fun ErrorInlineNotification(
    message: AnnotatedString, modifier: Modifier = Modifier, heading: String? = null,
    showIcon: Boolean = false, buttonType: InlineNotificationButtonType? = null,
    buttonText: String? = null, onMessageClick: (Int) -> Unit = {}, onButtonClick: () -> Unit = {},
) {
    InlineNotification(
        message, InlineNotificationType.Error, modifier, heading,
        if (showIcon) painterResource(InlineNotificationType.Error.iconResId) else null,
        buttonType, buttonText, onMessageClick, onButtonClick
    )
}

/**
 * Message only, with an icon, so the icon sits inline before the text.
 */
@Composable
@Preview
fun InformationInlineNotificationPreview() {
    InformationInlineNotification(
        AnnotatedString("Inline notification message."),
        showIcon = true
    )
}

@Composable
@Preview
fun ErrorInlineNotificationPreview() {
    // A heading is given, so the icon moves into the heading row and the message is indented 24dp
    // beneath it.
    ErrorInlineNotification(
        "Inline notification message.".toAnnotatedString(),
        heading = "Heading", showIcon = true,
    )
}

@Composable
@Preview
fun WarningInlineNotificationPreview() {
    WarningInlineNotification(
        "Inline notification message.".toAnnotatedString(),
        showIcon = true
    )
}

@Composable
@Preview
fun SuccessInlineNotificationPreview() {
    SuccessInlineNotification(
        "Inline notification message.".toAnnotatedString(),
        showIcon = true
    )
}

/**
 * Vertical places the button inside the text column, below the message, with 8dp top padding.
 */
@Composable
@Preview
fun VerticalButtonNotificationPreview() {
    SuccessInlineNotification(
        "Inline notification message.".toAnnotatedString(),
        showIcon = true, buttonType = InlineNotificationButtonType.Vertical, buttonText = "Button"
    )
}

/**
 * Horizontal places the button at the end of the outer row, beside the message column, with 8dp
 * start padding.
 */
@Composable
@Preview
fun HorizontalButtonNotificationPreview() {
    SuccessInlineNotification(
        "Inline notification message.".toAnnotatedString(),
        showIcon = true, buttonType = InlineNotificationButtonType.Horizontal, buttonText = "Button"
    )
}
