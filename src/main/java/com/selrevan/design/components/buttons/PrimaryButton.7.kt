package com.selrevan.design.components.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.getButtonText
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900

/**
 * Icon drawn inside a button, tinted by button type, colour mode and pressed state.
 * Disabled icons are drawn with reduced alpha.
 *
 * @param enabled Whether the button is enabled
 * @param icon Drawable resource ID of the icon
 * @param size Button size; small buttons use a smaller icon
 * @param mode Dark or light colour mode
 * @param isPressed Whether the button is currently pressed
 * @param modifier Optional modifier for the icon container
 * @param type Button variant
 */
@Composable
private fun PrimaryButtonIcon(
    enabled: Boolean,
    icon: Int,
    size: ButtonSize,
    mode: ButtonColorMode,
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
) {
    val buttonText = when {
        type is ButtonType.Primary && mode is ButtonColorMode.Dark -> getButtonText(StsTheme.colors)
        type is ButtonType.Primary && mode is ButtonColorMode.Light -> neutral900

        type is ButtonType.Neutral && mode is ButtonColorMode.Dark -> neutral100
        type is ButtonType.Neutral && mode is ButtonColorMode.Light -> neutral100

        type is ButtonType.Secondary && mode is ButtonColorMode.Dark -> StsTheme.colors.primary
        type is ButtonType.Secondary && mode is ButtonColorMode.Light -> neutral700

        // Applies in both colour modes, with no pressed variant.
        type is ButtonType.SecondaryNeutral -> neutral100

        // Pressed cases must stay above the unpressed case of the same type and mode, since the
        // first matching branch wins and the unpressed one would otherwise always match.
        type is ButtonType.Tertiary && mode is ButtonColorMode.Dark && isPressed -> blue200
        type is ButtonType.Tertiary && mode is ButtonColorMode.Dark -> blue100
        type is ButtonType.Tertiary && mode is ButtonColorMode.Light && isPressed -> blue500
        type is ButtonType.Tertiary && mode is ButtonColorMode.Light -> blue400

        // Same ordering rule as the tertiary branches: pressed before unpressed.
        type is ButtonType.Icon && mode is ButtonColorMode.Dark && isPressed -> neutral300
        type is ButtonType.Icon && mode is ButtonColorMode.Dark -> neutral100
        type is ButtonType.Icon && mode is ButtonColorMode.Light && isPressed -> neutral800
        type is ButtonType.Icon && mode is ButtonColorMode.Light -> neutral700
        else -> getButtonText(StsTheme.colors)
    }

    val iconColor = when (enabled) {
        true -> buttonText
        false -> {
            // The first argument of copy is alpha, so a disabled primary icon keeps 90% opacity
            // and every other type drops to 40%.
            if (type == ButtonType.Primary) buttonText.copy(0.9f) else buttonText.copy(0.4f)
        }
    }

    val iconSize = when (size) {
        // Only Small shrinks the icon; every other size gets 24 dp.
        ButtonSize.Small -> 20.dp
        else -> 24.dp
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon's own Center alignment overrides the box's TopStart, so it stays centred when
        // the modifier makes the box larger. A null description leaves it out of accessibility
        // announcements.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            tint = iconColor,
        )
    }
}
