package com.selrevan.design.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Public button composables that delegate to GradientButton with a fixed size and type.
@Composable
fun TertiaryButtonLarge(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
) {
    // Size and type are fixed, so callers choose only content, enabled state and colour mode.
    // Leaving out onClick gives a button that does nothing when tapped.
    GradientButton(
        text = text,
        icon = icon,
        modifier = modifier,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Large,
        type = ButtonType.Tertiary,
        mode = mode,
        onClick = onClick,
    )
}

/**
 * The three icon buttons differ only in ButtonSize (Default, Small, Large).
 */
@Composable
fun IconButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconButtonBackground: IconButtonBackground = IconButtonBackground.Default,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
) {
    // Text is null, so the icon is the only content. That is why icon is a required, non-null
    // drawable here, while TertiaryButtonLarge makes it optional. trailingIcon is not passed, so
    // GradientButton's own default applies.
    GradientButton(
        text = null,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        size = ButtonSize.Default,
        type = ButtonType.Icon(iconButtonBackground),
        mode = mode,
        onClick = onClick,
    )
}

@Composable
fun IconButtonSmall(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconButtonBackground: IconButtonBackground = IconButtonBackground.Default,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
) {
    GradientButton(
        text = null,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        size = ButtonSize.Small,
        type = ButtonType.Icon(iconButtonBackground),
        mode = mode,
        onClick = onClick,
    )
}

@Composable
fun IconButtonLarge(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconButtonBackground: IconButtonBackground = IconButtonBackground.Default,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
) {
    GradientButton(
        text = null,
        icon = icon,
        modifier = modifier,
        enabled = enabled,
        size = ButtonSize.Large,
        type = ButtonType.Icon(iconButtonBackground),
        mode = mode,
        onClick = onClick,
    )
}
