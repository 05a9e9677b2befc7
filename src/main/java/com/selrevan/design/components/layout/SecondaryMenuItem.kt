package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.pressedMotionEventSpy
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.mirage2
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.gui.R

/**
 * # BaseSecondaryMenuItem()
 *
 * @param label Label of the menu item.
 * @param icon Icon content that will be displayed above the label.
 * @param onClick Callback that will be executed when clicking the component.
 * @param modifier Modifiers for the layout.
 * @param showNotificationDot If `true`, a notification dot will be shown in the top right corner.
 */
@Composable
fun BaseSecondaryMenuItem(
    label: String,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showNotificationDot: Boolean = false,
    labelMaxLines: Int = Int.MAX_VALUE,
    labelOverflow: TextOverflow = TextOverflow.Clip
) {
    // Remembered so the same source survives recomposition. It is handed only to
    // noRippleClickable, so pressed state is not read from it.
    val interactionSource = remember { MutableInteractionSource() }
    // Driven by the pressedMotionEventSpy callback below. It swaps the background between
    // neutral900 while pressed and mirage2 otherwise.
    var isPressed by remember { mutableStateOf(false) }
    val backgroundColor = if (isPressed) neutral900 else mirage2

    // Order matters. The caller's modifier comes first, so padding passed in sits outside the
    // rounded background. Clip precedes background so the fill gets 8dp corners. Click and press
    // handling come before the inner padding, so the whole rounded area reacts.
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .noRippleClickable(
                interactionSource = interactionSource,
                onClick = onClick
            )
            .pressedMotionEventSpy(
                onPressed = { isPressed = it }
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With softWrap = false the label never wraps, so it breaks lines only at explicit
        // newlines. The default labelMaxLines of Int.MAX_VALUE therefore only limits those, and
        // long text is cut per labelOverflow.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon
            icon()

            // Label
            Text(
                text = label,
                modifier = Modifier.padding(top = 8.dp),
                color = neutral200,
                overflow = labelOverflow,
                softWrap = false,
                maxLines = labelMaxLines,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = inter,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp,
                    lineHeight = 16.sp,
                ),
            )
        }

        // Notification Dot
        if (showNotificationDot) {
            // Declared after the Column so it draws on top of the icon. The Box padding also
            // insets it, placing it 8dp from the top and right edges of the background.
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(orange300)
            )
        }
    }
}

/**
 * # SecondaryMenuItem()
 *
 * @param label Label of the menu item.
 * @param icon Icon that will be displayed above the label.
 * @param onClick Callback that will be executed when clicking the component.
 * @param modifier Modifiers for the layout.
 * @param showNotificationDot If `true`, a notification dot will be shown in the top right corner.
 */
@Composable
fun SecondaryMenuItem(
    label: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showNotificationDot: Boolean = false,
    labelMaxLines: Int = Int.MAX_VALUE,
    labelOverflow: TextOverflow = TextOverflow.Clip
) = BaseSecondaryMenuItem(
    label = label,
    icon = {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = blue100
        )
    },
    onClick = onClick, modifier = modifier,
    showNotificationDot = showNotificationDot,
    labelMaxLines = labelMaxLines,
    labelOverflow = labelOverflow
)

/**
 * # SecondaryMenuItem()
 *
 * @param label Label of the menu item.
 * @param bitmap Image source that will be loaded and displayed above the label.
 * @param onClick Callback that will be executed when clicking the component.
 * @param modifier Modifiers for the layout.
 * @param showNotificationDot If `true`, a notification dot will be shown in the top right corner.
 */
@Composable
fun SecondaryMenuItem(
    label: String,
    bitmap: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showNotificationDot: Boolean = false,
    labelMaxLines: Int = Int.MAX_VALUE,
    labelOverflow: TextOverflow = TextOverflow.Clip
) = BaseSecondaryMenuItem(
    label = label,
    icon = {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(bitmap)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
    },
    onClick = onClick, modifier = modifier,
    showNotificationDot = showNotificationDot,
    labelMaxLines = labelMaxLines,
    labelOverflow = labelOverflow
)

/**
 * Renders two identical items side by side to show how they share a row.
 */
@Preview
@Composable
fun SecondaryMenuItemPreview() {
    // Row scope is needed for the weight modifier used by the items.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) on each item splits the row width equally. The trailing padding leaves an 8dp
        // gap outside each rounded background.
        SecondaryMenuItem(
            label = "Label",
            icon = painterResource(id = R.drawable.ic_debug),
            onClick = {},
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            showNotificationDot = true,
        )
        // Duplicate of the first item, so the preview shows equal widths and the spacing between
        // neighbours.
        SecondaryMenuItem(
            label = "Label",
            icon = painterResource(id = R.drawable.ic_debug),
            onClick = {},
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            showNotificationDot = true,
        )
    }
}
