/*
 * Draws a rounded, bordered notification row whose border, background, text and icon colors come
 * from a ToastType, with an optional heading, icon, message, reminder checkbox, secondary button,
 * action button and close button. Every public entry point ends in the one private layout. The
 * per-type wrappers fix the type and forward to Toast, the ToastData overload unpacks its holder
 * into that same Toast, and Toast turns the showIcon flag into an icon composable before calling
 * BaseToast. The reminder's checked state is a MutableState owned by the caller, so the caller can
 * read the user's choice from it. Previews at the end render each type.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.components.buttons.IconButtonSmall
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.theme.inter
import com.selrevan.gui.R

/**
 * Lays the toast out as a text column that takes the spare width, followed on the right by up to
 * three controls in fixed order: secondary button, action button, close button. Each control gets
 * an 8dp start gap. The message may be null here, but the public Toast always passes a non-null
 * one.
 */
@Composable
private fun BaseToast(
    type: ToastType,
    message: AnnotatedString?,
    modifier: Modifier = Modifier,
    heading: String? = null,
    icon: (@Composable () -> Unit)? = null,
    buttonText: String? = null,
    showClose: Boolean = false,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
    secondaryButtonText: String? = null,
    secondaryButtonIcon: Int? = null,
    onSecondaryButton: () -> Unit = {},
    reminderText: String? = null,
    reminderChecked: MutableState<Boolean>? = null,
) {
    // Clip comes before border and background so both follow the 6dp rounded corners. The trailing
    // clickable is disabled, so its empty lambda never runs.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, type.borderColor, RoundedCornerShape(6.dp))
            .background(type.backgroundColor)
            .padding(8.dp)
            .clickable(enabled = false) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f lets the text column shrink or wrap long messages while the buttons keep
        // their natural width.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // A heading made only of spaces counts as absent. When a heading shows, the icon moves
            // up beside it instead of sitting before the message.
            if (!heading.isNullOrBlank()) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    icon?.invoke()
                    Text(
                        text = heading,
                        color = type.textColor,
                        style = TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = inter,
                            letterSpacing = 0.4.sp,
                            lineHeight = 16.sp,
                        ),
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Places the icon or an indent before the message. Without a heading, the icon
                // leads the message. With a heading and an icon, a 24dp spacer lines the message
                // up under the heading text, because the icon takes 16dp plus 8dp end padding.
                // With no icon at all, neither line is indented.
                if (heading.isNullOrBlank() && icon != null) {
                    icon()
                } else if (!heading.isNullOrBlank() && icon != null) {
                    Spacer(modifier = Modifier.width(24.dp))
                }
                // This check only matters for BaseToast's own nullable parameter, since every
                // public path supplies a message.
                if (message != null) {
                    Text(
                        text = message,
                        color = type.textColor,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = inter,
                            letterSpacing = 0.2.sp,
                            lineHeight = 16.sp,
                        ),
                    )
                }
            }
            // The reminder checkbox writes its state straight into the holder it is given.
            if (reminderText != null && reminderChecked != null) {
                // The checkbox shows only when both a label and a state holder are given; passing
                // just one of them shows nothing.
                CheckBox(
                    checked = reminderChecked.value,
                    onCheckedChange = { reminderChecked.value = it },
                    text = reminderText,
                    isTextClickable = true,
                )
            }
        }
        // The second label sits before the action button; a null or blank text hides it.
        if (!secondaryButtonText.isNullOrBlank()) {
            TertiaryButtonSmall(
                text = secondaryButtonText,
                icon = secondaryButtonIcon,
                onClick = onSecondaryButton,
                mode = ButtonColorMode.Light,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
        // An empty or blank label hides the action button just as null does, and onButton is then
        // never reachable.
        if (!buttonText.isNullOrBlank()) {
            TertiaryButtonSmall(
                text = buttonText,
                onClick = onButton,
                mode = ButtonColorMode.Light,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
        // The close button depends only on showClose. Because onClose defaults to a no-op, showing
        // it without a handler gives a button that does nothing.
        if (showClose) {
            IconButtonSmall(
                icon = R.drawable.ic_close,
                onClick = onClose,
                mode = ButtonColorMode.Light,
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

/**
 * Maps each ToastData field onto the full Toast overload. Some names differ: header becomes
 * heading, showCloseButton becomes showClose, and onButtonClick becomes onButton.
 */
@Composable
fun Toast(
    data: ToastData,
) {
    Toast(
        message = data.message,
        type = data.type,
        modifier = data.modifier,
        heading = data.header,
        showIcon = data.showIcon,
        showClose = data.showCloseButton,
        buttonText = data.buttonText,
        onButton = data.onButtonClick,
        onClose = data.onClose,
        secondaryButtonText = data.secondaryButtonText,
        secondaryButtonIcon = data.secondaryButtonIcon,
        onSecondaryButton = data.onSecondaryButtonClick,
        reminderText = data.reminderText,
        reminderChecked = data.reminderChecked,
    )
}

/**
 * This is the only public overload that exposes the secondary button and the reminder checkbox.
 * Its showIcon defaults to true, unlike the per-type wrappers, which default to false.
 */
@Composable
fun Toast(
    message: AnnotatedString,
    type: ToastType,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = true,
    showClose: Boolean = false,
    buttonText: String? = null,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
    secondaryButtonText: String? = null,
    secondaryButtonIcon: Int? = null,
    onSecondaryButton: () -> Unit = {},
    reminderText: String? = null,
    reminderChecked: MutableState<Boolean>? = null,
) {
    BaseToast(
        type = type,
        message = message,
        modifier = modifier,
        heading = heading,
        icon = if (showIcon) {
            {
                // The icon is chosen and tinted by the type. A null contentDescription marks it as
                // decorative for accessibility services.
                Icon(
                    painter = painterResource(id = type.iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    tint = type.iconColor,
                )
            }
        } else {
            // A null icon makes BaseToast skip both the icon and the 24dp indent under a heading.
            null
        },
        buttonText = buttonText,
        showClose = showClose,
        onButton = onButton,
        onClose = onClose,
        secondaryButtonText = secondaryButtonText,
        secondaryButtonIcon = secondaryButtonIcon,
        onSecondaryButton = onSecondaryButton,
        reminderText = reminderText,
        reminderChecked = reminderChecked,
    )
}

/**
 * Fixes the type to Information and offers only heading, icon, close and one action button.
 * Callers who need a secondary button or a reminder must call Toast directly.
 */
@Composable
fun InformationToast(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = false,
    showClose: Boolean = false,
    buttonText: String? = null,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Toast(
        message = message,
        type = ToastType.Information,
        modifier = modifier,
        heading = heading,
        showIcon = showIcon,
        showClose = showClose,
        buttonText = buttonText,
        onButton = onButton,
        onClose = onClose,
    )
}

/**
 * Same forwarding as InformationToast, with the type fixed to Warning.
 */
@Composable
fun WarningToast(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = false,
    showClose: Boolean = false,
    buttonText: String? = null,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Toast(
        message = message,
        type = ToastType.Warning,
        modifier = modifier,
        heading = heading,
        showIcon = showIcon,
        showClose = showClose,
        buttonText = buttonText,
        onButton = onButton,
        onClose = onClose,
    )
}

/**
 * Same forwarding as InformationToast, with the type fixed to Success.
 */
@Composable
fun SuccessToast(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = false,
    showClose: Boolean = false,
    buttonText: String? = null,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Toast(
        message = message,
        type = ToastType.Success,
        modifier = modifier,
        heading = heading,
        showIcon = showIcon,
        showClose = showClose,
        buttonText = buttonText,
        onButton = onButton,
        onClose = onClose,
    )
}

/**
 * Same forwarding as InformationToast, with the type fixed to Error.
 */
@Composable
fun ErrorToast(
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = false,
    showClose: Boolean = false,
    buttonText: String? = null,
    onButton: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Toast(
        message = message,
        type = ToastType.Error,
        modifier = modifier,
        heading = heading,
        showIcon = showIcon,
        showClose = showClose,
        buttonText = buttonText,
        onButton = onButton,
        onClose = onClose,
    )
}

@Preview
@Composable
private fun InformationToastPreview() {
    // Shows every optional part at once: heading with icon, indented message, action button and
    // close button.
    InformationToast(
        message = AnnotatedString("Toast message."),
        heading = "Toast heading",
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}

@Preview
@Composable
private fun InformationToastMessageOnlyPreview() {
    // Without a heading, the icon is drawn in the message row rather than on a heading line.
    InformationToast(
        message = AnnotatedString("Toast message."),
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}

@Preview
@Composable
private fun ErrorToastPreview() {
    // Error styling with the same content as the Information preview, for side-by-side comparison.
    ErrorToast(
        message = AnnotatedString("Toast message."),
        heading = "Toast heading",
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}

@Preview
@Composable
private fun WarningToastPreview() {
    // Warning styling with the same content as the Information preview.
    WarningToast(
        message = AnnotatedString("Toast message."),
        heading = "Toast heading",
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}

@Preview
@Composable
private fun WarningToastPreviewStyled() {
    WarningToast(
        message = AnnotatedString.Builder().apply {
            // The bold span is found by searching the text, so it still lines up if the message
            // changes. Here "highlights" starts at index 25, so the span runs from 25 to 35,
            // stopping before the final period.
            val message = "Toast message. With some highlights."
            append(message)
            // The message Text passes this span style through, so only that word renders bold
            // inside the otherwise normal 12sp text.
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = message.indexOf("highlights"),
                end = message.indexOf("highlights") + "highlights".length,
            )
        }.toAnnotatedString(),
        heading = "Toast heading",
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}

@Preview
@Composable
private fun SuccessToastPreview() {
    // Success styling with the same content as the Information preview.
    SuccessToast(
        message = AnnotatedString("Toast message."),
        heading = "Toast heading",
        showIcon = true,
        showClose = true,
        buttonText = "Action",
    )
}
