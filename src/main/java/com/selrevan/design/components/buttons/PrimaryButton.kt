package com.selrevan.design.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Public button composables (primary, small, large and neutral); all of them delegate to the
// shared private GradientButton declared elsewhere in this file.

// Primary button composable with theme support
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
    type: ButtonType = ButtonType.Primary
) {
    // The size is fixed at Default, but the type is caller-selectable, so passing
    // ButtonType.Neutral here gives a Default-size neutral button.
    GradientButton(
        text = text,
        icon = icon,
        modifier = modifier,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Default,
        type = type,
        mode = mode,
        onClick = onClick
    )
}

// Small button variant with theme support
@Composable
fun PrimaryButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // No type argument is passed here, so the button takes GradientButton's own default type and
    // callers cannot choose one. PrimaryButton sets the type explicitly instead.
    GradientButton(
        text = text,
        icon = icon,
        modifier = modifier,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Small,
        mode = mode,
        onClick = onClick
    )
}

// Large button variant with theme support
@Composable
fun PrimaryButtonLarge(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Like the small variant, this leaves type to GradientButton's default. Only the size differs.
    GradientButton(
        text = text,
        icon = icon,
        modifier = modifier,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Large,
        mode = mode,
        onClick = onClick
    )
}

// Neutral button variant with a selectable size
@Composable
fun NeutralButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    size: ButtonSize = ButtonSize.Default,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // The type is fixed to Neutral, and the size is chosen by the caller.
    GradientButton(
        text = text,
        icon = icon,
        modifier = modifier,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = size,
        type = ButtonType.Neutral,
        mode = mode,
        onClick = onClick
    )
}
