package com.selrevan.design.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Each wrapper only fixes size and type and forwards every other argument unchanged. Callers get
 * Dark mode and a click handler that does nothing unless they pass their own.
 */
@Composable
fun SecondaryNeutralButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    GradientButton(
        text = text,
        modifier = modifier,
        icon = icon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Small,
        type = ButtonType.SecondaryNeutral,
        mode = mode,
        onClick = onClick
    )
}

@Composable
fun SecondaryNeutralButtonLarge(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    GradientButton(
        text = text,
        modifier = modifier,
        icon = icon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Large,
        type = ButtonType.SecondaryNeutral,
        mode = mode,
        onClick = onClick
    )
}

@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Unlike the secondary pair, the plain tertiary button uses ButtonSize.Default rather than
    // Large.
    GradientButton(
        text = text,
        modifier = modifier,
        icon = icon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Default,
        type = ButtonType.Tertiary,
        mode = mode,
        onClick = onClick
    )
}

@Composable
fun TertiaryButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    textStyle: TextStyle? = null,
    onClick: () -> Unit = {}
) {
    // Only this wrapper forwards a text style. The other wrappers never pass style, so they always
    // get GradientButton's default for it.
    GradientButton(
        text = text,
        modifier = modifier,
        icon = icon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Small,
        type = ButtonType.Tertiary,
        mode = mode,
        style = textStyle,
        onClick = onClick
    )
}
