package com.selrevan.design.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Secondary Button
 *
 * A default-size secondary action button drawn as a gradient button.
 *
 * @param text              Button label.
 * @param modifier          Optional [Modifier].
 * @param icon              Optional icon drawable resource.
 * @param trailingIcon      Whether to place [icon] after [text] (default false).
 * @param enabled           Whether the button is interactive (default true).
 * @param mode              [ButtonColorMode] of the button (default [ButtonColorMode.Dark]).
 * @param onClick           Callback invoked on press.
 *
 * @see SecondaryButtonSmall For compact layouts.
 * @see SecondaryButtonLarge For prominent secondary actions.
 * @see SecondaryNeutralButton For neutral secondary actions.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Arguments are passed by position, so they follow GradientButton's parameter order, not this
    // function's: icon comes before modifier. trailingIcon and enabled are both Boolean, so
    // swapping them would still compile and silently change behaviour.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Default, ButtonType.Secondary, mode, onClick = onClick)
}

/** Small size with secondary gradient type. */
@Composable
fun SecondaryButtonSmall(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Same argument order as SecondaryButton, with ButtonSize.Small in place of Default.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Small, ButtonType.Secondary, mode, onClick = onClick)
}

/** Large size with secondary gradient type. */
@Composable
fun SecondaryButtonLarge(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Same argument order as SecondaryButton, with ButtonSize.Large in place of Default.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Large, ButtonType.Secondary, mode, onClick = onClick)
}

/** Default size with secondary neutral gradient type. */
@Composable
fun SecondaryNeutralButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Keeps the default size; only the type changes to SecondaryNeutral.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Default, ButtonType.SecondaryNeutral, mode, onClick = onClick)
}
