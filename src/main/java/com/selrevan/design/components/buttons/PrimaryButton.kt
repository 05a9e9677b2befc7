/*
 * Builds the design system's buttons. Each public composable fixes a ButtonSize and a ButtonType
 * and forwards its arguments to the private GradientButton, which does all of the work.
 * GradientButton picks a ButtonStyle layout from which of text and icon are present. It keeps a
 * remembered pressed flag that a motion-event modifier updates, and it animates the top and bottom
 * colours of a vertical gradient between pressed and resting targets. Enabled buttons draw that
 * gradient, plus a border on resting Secondary buttons, while disabled buttons draw a fixed
 * per-type background. PrimaryButtonText and PrimaryButtonIcon draw the label and icon, taking
 * colours from type, mode and the pressed flag and dimming them when disabled.
 */
package com.selrevan.design.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.pressedMotionEventSpy
import com.selrevan.design.theme.*
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.buttonText
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900

// Public button composables (primary, small, large and neutral); all of them delegate to the
// shared private GradientButton declared elsewhere in this file.

// Primary button composable with theme support
@Composable
fun PrimaryButton(
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
    type: ButtonType = ButtonType.Primary
) {
    // Of the primary-family entries, only this one lets the caller change the type. The default is
    // Primary, so passing another ButtonType gives that type's colours at the default 40 dp size.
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
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // No type is passed, so GradientButton's default ButtonType.Primary applies. The only changes
    // from PrimaryButton are a 32 dp minimum size, smaller paddings, 14 sp text and a 20 dp icon.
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
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // The type again falls back to Primary. Large gives a 56 dp minimum size, 16 dp outer icon
    // padding, 20 sp text and 20 dp horizontal text padding.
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
    // Unlike the primary variants, the caller chooses the size here. Because text is non-null, the
    // layout is always Text, IconText or TextIcon, never icon-only.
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
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // These positional arguments depend on GradientButton's parameter order (text, icon, modifier,
    // trailingIcon, enabled, size, type, mode). trailingIcon and enabled are both Boolean, so
    // reordering them in GradientButton would still compile but would swap their meaning.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Default, ButtonType.Secondary, mode, onClick = onClick)
}

/** Small size with secondary gradient type. */
@Composable
fun SecondaryButtonSmall(
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Small secondary: 32 dp minimum size, with the same Secondary colours and borders as the
    // default size.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Small, ButtonType.Secondary, mode, onClick = onClick)
}

/** Large size with secondary gradient type. */
@Composable
fun SecondaryButtonLarge(
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // Large secondary: 56 dp minimum size, with the same Secondary colours and borders as the
    // default size.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Large, ButtonType.Secondary, mode, onClick = onClick)
}

/** Default size with secondary neutral gradient type. */
@Composable
fun SecondaryNeutralButton(
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {}
) {
    // SecondaryNeutral uses light100 as its pressed fill, light200 at rest and light50 when
    // disabled, and has no border in any state.
    GradientButton(text, icon, modifier, trailingIcon, enabled, ButtonSize.Default, ButtonType.SecondaryNeutral, mode, onClick = onClick)
}

/**
 * Small secondary-neutral variant: 32 dp minimum size, 4 dp outer icon padding, 6 dp vertical text
 * padding and 14 sp text.
 */
@Composable
fun SecondaryNeutralButtonSmall(
    text: String?,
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

/**
 * Large secondary-neutral variant: 56 dp minimum size, 16 dp outer icon padding, 16 dp vertical
 * text padding and 20 sp text.
 */
@Composable
fun SecondaryNeutralButtonLarge(
    text: String?,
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

/**
 * Tertiary has a transparent resting background, so only the label and icon show. Pressing fills
 * it with blue at 5% alpha and switches the label from blue100 to blue200 in Dark mode, or from
 * blue400 to blue500 in Light mode.
 */
@Composable
fun TertiaryButton(
    text: String?,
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
        size = ButtonSize.Default,
        type = ButtonType.Tertiary,
        mode = mode,
        onClick = onClick
    )
}

/**
 * This is the only variant that exposes textStyle. A non-null style fully replaces the computed
 * one, so the type colour, the pressed colour, the disabled dimming and the font size chosen in
 * PrimaryButtonText no longer apply to the label.
 */
@Composable
fun TertiaryButtonSmall(
    text: String?,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    textStyle: TextStyle? = null,
    onClick: () -> Unit = {}
) {
    GradientButton(
        text = text,
        modifier = modifier,
        icon = icon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        size = ButtonSize.Small,
        type = ButtonType.Tertiary,
        mode = mode,
        textStyle = textStyle,
        onClick = onClick
    )
}

// Public button composables that delegate to GradientButton with a fixed size and type.
@Composable
fun TertiaryButtonLarge(
    text: String?,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    onClick: () -> Unit = {},
) {
    // Large tertiary has no textStyle parameter, so its label always uses the style computed from
    // type, mode and size.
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
 * Text is null, so GradientButton always picks ButtonStyle.Icon. iconButtonBackground decides the
 * fill: Always gets a resting fill, Always and Default get a pressed fill, and Never stays
 * transparent in every state.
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
    // Small icon button: 32 dp minimum width and height, and PrimaryButtonIcon shrinks the icon to
    // 20 dp.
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
    // Large icon button: 56 dp minimum width and height. The icon stays at 24 dp, because
    // PrimaryButtonIcon only shrinks the Small size.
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

// Button with a vertical gradient background whose colours animate while it is pressed;
// shows an icon, a text, or both in the order given by trailingIcon.
@Suppress("LongMethod")
@Composable
private fun GradientButton(
    text: String?,
    icon: Int?,
    modifier: Modifier = Modifier,
    trailingIcon: Boolean = false,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    type: ButtonType = ButtonType.Primary,
    mode: ButtonColorMode = ButtonColorMode.Dark,
    textStyle: TextStyle? = null,
    onClick: () -> Unit = {},
) {
    // The layout depends only on which inputs are present. For example, text "Save" with an icon
    // and trailingIcon=false gives IconText (icon first), and trailingIcon=true gives TextIcon.
    // When either text or icon is missing, trailingIcon is ignored.
    val uiModel =
        when {
            text != null && icon != null && !trailingIcon -> {
                ButtonStyle.IconText(icon, text)
            }

            text != null && icon != null && trailingIcon -> {
                ButtonStyle.TextIcon(text, icon)
            }

            // This branch is reached only when icon is null, because the two earlier branches
            // cover every case with both text and icon present.
            text != null -> {
                ButtonStyle.Text(text)
            }

            // Icon-only layout, reached when text is null. This is the path every IconButton
            // variant takes.
            icon != null -> {
                ButtonStyle.Icon(icon)
            }

            else -> {
                // When both inputs are null, an empty label is drawn. The button still gets its
                // background, minimum size and text padding.
                ButtonStyle.Text("")
            }
        }

    // remember keeps the same interaction source and pressed flag across recompositions. Without
    // it, each recomposition would create a new flag that starts at false, so the button would
    // lose its pressed look mid-press.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the pressedMotionEventSpy callback below writes this flag. The colour animations, the
    // border choice and both child composables read it, so every write recomposes the parts that
    // depend on it.
    val isPressed = remember { mutableStateOf(false) }

    // The top colour of the gradient animates toward a target picked from type, mode and the
    // pressed flag. These when(type) expressions have no else branch, so a new ButtonType subtype
    // will not compile until it is mapped here and in each similar when.
    val topBackgroundColor =
        animateColorAsState(
            targetValue =
                if (isPressed.value) {
                    // Pressed targets. For Primary, the top and bottom colours here are the same
                    // (primaryBackground), so the resting gradient becomes a flat fill while the
                    // button is held.
                    when (type) {
                        is ButtonType.Primary -> StsTheme.colors.primaryBackground
                        is ButtonType.Neutral -> light100
                        is ButtonType.Tertiary -> if (mode is ButtonColorMode.Dark) blue100.copy(alpha = 0.05f) else blue200.copy(alpha = 0.05f)
                        is ButtonType.Secondary -> if (mode is ButtonColorMode.Dark) StsTheme.colors.primary.copy(alpha = 0.15f) else orange300.copy(alpha = 0.25f)
                        is ButtonType.Icon -> {
                            // Default and Always share the pressed tint (light400 in Dark mode,
                            // dark400 in Light mode), so a Default icon button shows a fill only
                            // while pressed.
                            when (type.background) {
                                IconButtonBackground.Always, IconButtonBackground.Default -> if (mode is ButtonColorMode.Dark) light400 else dark400
                                IconButtonBackground.Never -> Color.Transparent
                            }
                        }

                        is ButtonType.SecondaryNeutral -> {
                            light100
                        }
                    }
                } else {
                    // Resting targets. Only Primary uses a different top colour
                    // (primaryBackgroundGradient) from its bottom one. Every other type uses the
                    // same colour top and bottom, so only Primary shows a visible gradient at
                    // rest.
                    when (type) {
                        is ButtonType.Primary -> StsTheme.colors.primaryBackgroundGradient
                        is ButtonType.Neutral -> light200
                        is ButtonType.Tertiary -> Color.Transparent
                        is ButtonType.Secondary -> StsTheme.colors.primary.copy(alpha = 0.05f)
                        is ButtonType.Icon -> {
                            when (type.background) {
                                IconButtonBackground.Default -> Color.Transparent
                                IconButtonBackground.Never -> Color.Transparent
                                IconButtonBackground.Always -> {
                                    when (mode) {
                                        is ButtonColorMode.Dark -> light50
                                        is ButtonColorMode.Light -> dark50
                                    }
                                }
                            }
                        }

                        is ButtonType.SecondaryNeutral -> {
                            light200
                        }
                    }
                },
            label = "topBackgroundColorAnimation",
        ).value

    // The bottom colour mirrors the top colour in every case except resting Primary. When changing
    // a colour, keep both when blocks in step, or the button will show an unintended two-tone
    // gradient.
    val bottomBackgroundColor =
        animateColorAsState(
            targetValue =
                if (isPressed.value) {
                    when (type) {
                        is ButtonType.Primary -> StsTheme.colors.primaryBackground
                        is ButtonType.Neutral -> light100
                        is ButtonType.Tertiary -> if (mode is ButtonColorMode.Dark) blue100.copy(alpha = 0.05f) else blue200.copy(alpha = 0.05f)
                        is ButtonType.Secondary -> if (mode is ButtonColorMode.Dark) StsTheme.colors.primary.copy(alpha = 0.15f) else orange300.copy(alpha = 0.25f)
                        is ButtonType.Icon -> {
                            when (type.background) {
                                IconButtonBackground.Always, IconButtonBackground.Default -> if (mode is ButtonColorMode.Dark) light400 else dark400
                                IconButtonBackground.Never -> Color.Transparent
                            }
                        }

                        is ButtonType.SecondaryNeutral -> {
                            light100
                        }
                    }
                } else {
                    // The resting Primary bottom colour is primaryBackground, which differs from
                    // the top's primaryBackgroundGradient; this pair forms the visible gradient.
                    when (type) {
                        is ButtonType.Primary -> StsTheme.colors.primaryBackground
                        is ButtonType.Neutral -> light200
                        is ButtonType.Tertiary -> Color.Transparent
                        is ButtonType.Secondary -> StsTheme.colors.primary.copy(alpha = 0.05f)
                        is ButtonType.Icon -> {
                            when (type.background) {
                                IconButtonBackground.Default -> Color.Transparent
                                IconButtonBackground.Never -> Color.Transparent
                                IconButtonBackground.Always -> {
                                    when (mode) {
                                        is ButtonColorMode.Dark -> light50
                                        is ButtonColorMode.Light -> dark50
                                    }
                                }
                            }
                        }

                        is ButtonType.SecondaryNeutral -> {
                            light200
                        }
                    }
                },
            label = "bottomBackgroundColorAnimation",
        ).value

    // The gradient runs from the top colour at the top edge to the bottom colour at the bottom
    // edge of the background's bounds. When both colours are equal, it paints a solid fill.
    val buttonBackgroundBrush =
        Brush.verticalGradient(
            listOf(
                topBackgroundColor,
                bottomBackgroundColor,
            ),
        )

    // Disabled backgrounds are static: they have no animation and no pressed variant. This value
    // is computed on every composition but used only when enabled is false.
    val disabledButtonBackgroundColor: Modifier =
        when (type) {
            is ButtonType.Neutral -> Modifier.background(light200, StsTheme.shapes.primaryButton)

            is ButtonType.Primary -> {
                // A disabled Primary button is a flat fill of the resting top colour at half
                // alpha, with no gradient.
                Modifier.background(
                    StsTheme.colors.primaryBackgroundGradient.copy(alpha = 0.5f),
                    StsTheme.shapes.primaryButton,
                )
            }

            is ButtonType.Tertiary -> {
                Modifier.background(Color.Transparent, StsTheme.shapes.primaryButton)
            }

            is ButtonType.Secondary -> {
                // A disabled Secondary button keeps a 1 dp border at 15% alpha. When enabled and
                // resting, the border is 35% alpha in Dark mode or orangeLightBorder in Light
                // mode.
                Modifier
                    .background(StsTheme.colors.primary.copy(alpha = 0.02f), StsTheme.shapes.primaryButton)
                    .border(1.dp, StsTheme.colors.primary.copy(alpha = 0.15f), StsTheme.shapes.primaryButton)
            }

            is ButtonType.Icon -> {
                // Only Always gets a visible disabled fill, at 20% alpha. Default and Never stay
                // transparent when disabled.
                Modifier.background(
                    when (type.background) {
                        IconButtonBackground.Default -> Color.Transparent
                        IconButtonBackground.Never -> Color.Transparent
                        IconButtonBackground.Always -> {
                            when (mode) {
                                is ButtonColorMode.Dark -> light50.copy(alpha = 0.2f)
                                is ButtonColorMode.Light -> dark50.copy(alpha = 0.2f)
                            }
                        }
                    },
                    StsTheme.shapes.primaryButton,
                )
            }

            is ButtonType.SecondaryNeutral -> {
                Modifier.background(light50, StsTheme.shapes.primaryButton)
            }
        }

    // An enabled button draws the animated gradient in the button shape. The 1 dp Secondary border
    // is added only while not pressed, so it disappears under the pressed tint and comes back on
    // release.
    val buttonBackgroundColor =
        if (enabled) {
            Modifier
                .background(buttonBackgroundBrush, StsTheme.shapes.primaryButton)
                .then(
                    if (!isPressed.value) {
                        when {
                            type is ButtonType.Secondary && mode is ButtonColorMode.Dark -> Modifier.border(1.dp, StsTheme.colors.primary.copy(alpha = 0.35f), StsTheme.shapes.primaryButton)
                            type is ButtonType.Secondary && mode is ButtonColorMode.Light -> Modifier.border(1.dp, orangeLightBorder, StsTheme.shapes.primaryButton)
                            else -> Modifier
                        }
                    } else {
                        Modifier
                    },
                )
        } else {
            disabledButtonBackgroundColor
        }

    // The width and height minimums are equal, so a Default icon-only button is at least 40×40 dp.
    // A Default text button's content is 24 sp of line height plus 10 + 10 dp of padding, which is
    // 44 at a font scale of 1, so its height minimum does not constrain it.
    val buttonSize =
        when (size) {
            is ButtonSize.Default -> 40.dp
            is ButtonSize.Small -> 32.dp
            is ButtonSize.Large -> 56.dp
        }

    // The caller's modifier is applied first, so any padding the caller adds lies outside the
    // click area and the background. The click handler and the pressed spy come before the
    // background, so all three cover the same bounds.
    Box(
        modifier =
            modifier
                .defaultMinSize(minWidth = buttonSize, minHeight = buttonSize)
                .noRippleClickable(
                    enabled = enabled,
                    interactionSource = interactionSource,
                    onClick = onClick,
                ).pressedMotionEventSpy { isPressed.value = it }
                .then(buttonBackgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // In mixed layouts, this padding goes on the icon's outer side: start for IconText, end
        // for TextIcon. The gap between icon and text is a fixed 8 dp. For example, Large IconText
        // is 16 dp, then a 24 dp icon, an 8 dp gap, the text with 0 dp start padding, and 20 dp
        // end padding.
        val padding =
            when (size) {
                is ButtonSize.Default -> 8.dp
                is ButtonSize.Large -> 16.dp
                is ButtonSize.Small -> 4.dp
            }

        // Each branch passes isPressed.value down, so the label and icon colours recompose
        // whenever the spy changes the flag.
        when (uiModel) {
            is ButtonStyle.Text -> {
                // A lone label is centred, and PrimaryButtonText keeps its horizontal padding on
                // both sides because uiModel is Text.
                PrimaryButtonText(
                    isEnabled = enabled,
                    text = uiModel.text,
                    uiModel = uiModel,
                    size = size,
                    mode = mode,
                    isPressed = isPressed.value,
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .testTag("cz.teldedex.sts:id/button_text"),
                    type = type,
                    textStyle = textStyle,
                )
            }

            is ButtonStyle.Icon -> {
                // A lone icon has no padding of its own. Its size within the minimum box comes
                // only from the icon size.
                PrimaryButtonIcon(
                    isEnabled = enabled,
                    icon = uiModel.icon,
                    size = size,
                    mode = mode,
                    isPressed = isPressed.value,
                    modifier =
                        Modifier
                            .align(Alignment.Center),
                    type = type,
                )
            }

            is ButtonStyle.IconText -> {
                // The Row is centred as a whole, and the icon comes first with outer padding
                // before it and an 8 dp gap after it.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryButtonIcon(
                        isEnabled = enabled,
                        icon = uiModel.icon,
                        size = size,
                        mode = mode,
                        isPressed = isPressed.value,
                        modifier =
                            Modifier
                                .padding(start = padding, end = 8.dp),
                        type = type,
                    )

                    // Because uiModel is IconText, PrimaryButtonText sets its start padding to 0,
                    // so the 8 dp gap is the only space between icon and text.
                    PrimaryButtonText(
                        isEnabled = enabled,
                        text = uiModel.text,
                        uiModel = uiModel,
                        size = size,
                        mode = mode,
                        isPressed = isPressed.value,
                        modifier =
                            Modifier
                                .testTag("cz.teldedex.sts:id/button_text"),
                        type = type,
                        textStyle = textStyle,
                    )
                }
            }

            is ButtonStyle.TextIcon -> {
                // Mirror of IconText: the text comes first with 0 dp end padding, then the icon
                // with the gap before it and the outer padding after it.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryButtonText(
                        isEnabled = enabled,
                        text = uiModel.text,
                        uiModel = uiModel,
                        size = size,
                        mode = mode,
                        isPressed = isPressed.value,
                        modifier =
                            Modifier
                                .testTag("cz.teldedex.sts:id/button_text"),
                        type = type,
                        textStyle = textStyle,
                    )

                    // The 8 dp start gap plus the size-based end padding gives, for Default, 8 dp,
                    // a 24 dp icon, then 8 dp to the edge.
                    PrimaryButtonIcon(
                        isEnabled = enabled,
                        icon = uiModel.icon,
                        size = size,
                        mode = mode,
                        isPressed = isPressed.value,
                        modifier =
                            Modifier
                                .padding(start = 8.dp, end = padding)
                                .testTag("cz.teldedex.sts:id/button_text"),
                        type = type,
                    )
                }
            }
        }
    }
}

// Small state helpers for the gradient button and the composable that draws the primary
// button's text with colour, padding and text style chosen from its type, size and mode.

private fun readGradientState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Assigning to a MutableState's value makes every composable that read it recompose.
 */
private fun writeGradientState(
  state: MutableState<Boolean>,
  value: Boolean,
) {
  state.value = value
}

/**
 * Computes the label colour, padding and font size from type, mode, size, pressed flag and layout,
 * then draws the label on a single line.
 */
@Composable
private fun PrimaryButtonText(
  isEnabled: Boolean,
  text: String,
  uiModel: ButtonStyle,
  size: ButtonSize,
  mode: ButtonColorMode,
  isPressed: Boolean,
  modifier: Modifier = Modifier,
  type: ButtonType = ButtonType.Primary,
  textStyle: TextStyle? = null,
) {
  // The first matching branch wins. For Tertiary, each pressed branch must come before its
  // unpressed branch, or the pressed colour would never be chosen. The Icon type falls through to
  // a transparent colour.
  var textColor =
    when {
      type is ButtonType.Primary && mode is ButtonColorMode.Dark -> StsTheme.colors.buttonText
      type is ButtonType.Primary && mode is ButtonColorMode.Light -> neutral900
      type is ButtonType.Neutral && mode is ButtonColorMode.Dark -> neutral100
      type is ButtonType.Neutral && mode is ButtonColorMode.Light -> neutral100
      type is ButtonType.Secondary && mode is ButtonColorMode.Dark -> StsTheme.colors.primary
      type is ButtonType.Secondary && mode is ButtonColorMode.Light -> neutral700
      type is ButtonType.SecondaryNeutral -> neutral100
      type is ButtonType.Tertiary && mode is ButtonColorMode.Dark && isPressed -> blue200
      type is ButtonType.Tertiary && mode is ButtonColorMode.Dark -> blue100
      type is ButtonType.Tertiary && mode is ButtonColorMode.Light && isPressed -> blue500
      type is ButtonType.Tertiary && mode is ButtonColorMode.Light -> blue400
      else -> Color.Transparent
    }

  // Color.copy(alpha = x) sets the alpha rather than multiplying it, so a disabled Primary label
  // is drawn at 90% alpha and all other labels at 40%.
  if (!isEnabled) {
    textColor =
      when (type) {
        // This branch compares type to the Primary value by equality.
        ButtonType.Primary -> textColor.copy(alpha = 0.9f)
        else -> textColor.copy(alpha = 0.4f)
      }
  }
  // The side facing an icon gets 0 dp, because the icon already supplies the 8 dp gap. For
  // example, Default IconText gives start 0, end 12 and 10 dp top and bottom, while Default Text
  // gives 12 on both sides.
  val values =
    when (size) {
      ButtonSize.Default -> {
        PaddingValues(
          start = if (uiModel is ButtonStyle.IconText) 0.dp else 12.dp,
          top = 10.dp,
          end = if (uiModel is ButtonStyle.TextIcon) 0.dp else 12.dp,
          bottom = 10.dp,
        )
      }
      ButtonSize.Large -> {
        PaddingValues(
          start = if (uiModel is ButtonStyle.IconText) 0.dp else 20.dp,
          top = 16.dp,
          end = if (uiModel is ButtonStyle.TextIcon) 0.dp else 20.dp,
          bottom = 16.dp,
        )
      }
      ButtonSize.Small -> {
        PaddingValues(
          start = if (uiModel is ButtonStyle.IconText) 0.dp else 8.dp,
          top = 6.dp,
          end = if (uiModel is ButtonStyle.TextIcon) 0.dp else 8.dp,
          bottom = 6.dp,
        )
      }
    }

  // Font size per button size. All sizes share a 24 sp line height, so Small and Large text keep
  // that line height despite their different font sizes.
  val textSize =
    when (size) {
      ButtonSize.Default -> 16.sp
      ButtonSize.Large -> 20.sp
      ButtonSize.Small -> 14.sp
    }

  // The computed colour, size and line height are used only when textStyle is null. A supplied
  // style is used exactly as given.
  val resolvedStyle =
    textStyle ?: LocalStsTypography.current.button.copy(
      color = textColor,
      fontSize = textSize,
      lineHeight = 24.sp,
    )

  // maxLines = 1, so longer labels never wrap onto a second line.
  Text(
    text = text,
    modifier = modifier.padding(values),
    maxLines = 1,
    style = resolvedStyle,
  )
}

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
    isEnabled: Boolean,
    icon: Int,
    size: ButtonSize,
    mode: ButtonColorMode,
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary,
) {
    // Uses the same colours as PrimaryButtonText for each shared type, so icon and label match. It
    // adds Icon-type rows whose tint changes while pressed: neutral100 to neutral300 in Dark mode,
    // and neutral700 to neutral800 in Light mode.
    val buttonText = when {
        type is ButtonType.Primary && mode is ButtonColorMode.Dark -> StsTheme.colors.buttonText
        type is ButtonType.Primary && mode is ButtonColorMode.Light -> neutral900

        type is ButtonType.Neutral && mode is ButtonColorMode.Dark -> neutral100
        type is ButtonType.Neutral && mode is ButtonColorMode.Light -> neutral100

        type is ButtonType.Secondary && mode is ButtonColorMode.Dark -> StsTheme.colors.primary
        type is ButtonType.Secondary && mode is ButtonColorMode.Light -> neutral700

        type is ButtonType.SecondaryNeutral -> neutral100

        type is ButtonType.Tertiary && mode is ButtonColorMode.Dark && isPressed -> blue200
        type is ButtonType.Tertiary && mode is ButtonColorMode.Dark -> blue100
        type is ButtonType.Tertiary && mode is ButtonColorMode.Light && isPressed -> blue500
        type is ButtonType.Tertiary && mode is ButtonColorMode.Light -> blue400

        type is ButtonType.Icon && mode is ButtonColorMode.Dark && isPressed -> neutral300
        type is ButtonType.Icon && mode is ButtonColorMode.Dark -> neutral100
        type is ButtonType.Icon && mode is ButtonColorMode.Light && isPressed -> neutral800
        type is ButtonType.Icon && mode is ButtonColorMode.Light -> neutral700
        else -> StsTheme.colors.buttonText
    }

    // The first positional parameter of Color.copy is alpha, so a disabled Primary icon gets 90%
    // alpha and all others 40%, matching the label.
    val iconColor = when (isEnabled) {
        true -> buttonText
        false -> {
            if (type == ButtonType.Primary) buttonText.copy(0.9f) else buttonText.copy(0.4f)
        }
    }

    // Small buttons use a 20 dp icon and every other size uses 24 dp.
    val iconSize = when (size) {
        ButtonSize.Small -> 20.dp
        else -> 24.dp
    }

    // The wrapping Box receives the caller's modifier, so padding passed in from GradientButton
    // surrounds the icon rather than shrinking it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The tint replaces the drawable's own colours with iconColor, so the icon follows the
        // type, mode, pressed and disabled colours.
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
