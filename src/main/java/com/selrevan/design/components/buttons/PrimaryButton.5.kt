package com.selrevan.design.components.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.pressedMotionEventSpy
import com.selrevan.design.theme.*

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
    val uiModel =
        when {
            // trailingIcon only matters when both text and icon are given. False puts the icon
            // before the text; a lone text or icon ignores it.
            text != null && icon != null && !trailingIcon -> {
                ButtonStyle.IconText(icon, text)
            }

            text != null && icon != null && trailingIcon -> {
                ButtonStyle.TextIcon(text, icon)
            }

            text != null -> {
                ButtonStyle.Text(text)
            }

            icon != null -> {
                ButtonStyle.Icon(icon)
            }

            else -> {
                // With neither text nor icon, an empty text still renders, so the button keeps its
                // minimum size and stays clickable.
                ButtonStyle.Text("")
            }
        }

    // Remembered so that the clickable gets the same interaction source on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Held in remembered state so that the colour animations and the child text and icon recompose
    // whenever it flips.
    val isPressed = remember { mutableStateOf(false) }

    // The top and bottom colours are the two stops of the vertical gradient, so both `when` blocks
    // must stay in step. At rest only Primary differs between them (primaryBackgroundGradient on
    // top, primaryBackground below). Pressed, every type gets equal stops, so the fill turns flat.
    val topBackgroundColor =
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
                                // Pressed, a Default icon button gets the same highlight as
                                // Always. Only Never stays transparent.
                                IconButtonBackground.Always, IconButtonBackground.Default -> if (mode is ButtonColorMode.Dark) light400 else dark400
                                IconButtonBackground.Never -> Color.Transparent
                            }
                        }

                        is ButtonType.SecondaryNeutral -> {
                            light100
                        }
                    }
                } else {
                    when (type) {
                        is ButtonType.Primary -> StsTheme.colors.primaryBackgroundGradient
                        is ButtonType.Neutral -> light200
                        is ButtonType.Tertiary -> Color.Transparent
                        is ButtonType.Secondary -> StsTheme.colors.primary.copy(alpha = 0.05f)
                        is ButtonType.Icon -> {
                            when (type.background) {
                                // At rest, Default matches Never, so a Default icon button shows a
                                // background only while pressed.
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

    // Mirrors the top colour for every type except resting Primary, which uses primaryBackground
    // here. A new type must be added to both blocks.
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

    val buttonBackgroundBrush =
        Brush.verticalGradient(
            listOf(
                topBackgroundColor,
                bottomBackgroundColor,
            ),
        )

    // The disabled look is a fixed modifier and not animated. Whatever isPressed says, a disabled
    // button's background and border never change.
    val disabledButtonBackgroundColor: Modifier =
        when (type) {
            is ButtonType.Neutral -> Modifier.background(light200, StsTheme.shapes.primaryButton)

            is ButtonType.Primary -> {
                // A disabled Primary fills with only the top gradient colour at half alpha, not a
                // gradient.
                Modifier.background(
                    StsTheme.colors.primaryBackgroundGradient.copy(alpha = 0.5f),
                    StsTheme.shapes.primaryButton,
                )
            }

            is ButtonType.Tertiary -> {
                Modifier.background(Color.Transparent, StsTheme.shapes.primaryButton)
            }

            is ButtonType.Secondary -> {
                Modifier
                    .background(StsTheme.colors.primary.copy(alpha = 0.02f), StsTheme.shapes.primaryButton)
                    .border(1.dp, StsTheme.colors.primary.copy(alpha = 0.15f), StsTheme.shapes.primaryButton)
            }

            is ButtonType.Icon -> {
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

    // When enabled, the animated brush is drawn first and any border is layered over it.
    val buttonBackgroundColor =
        if (enabled) {
            Modifier
                .background(buttonBackgroundBrush, StsTheme.shapes.primaryButton)
                .then(
                    if (!isPressed.value) {
                        // Secondary shows a 1dp border only at rest. While pressed it is dropped,
                        // leaving just the stronger pressed fill.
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

    // Used as both minimum width and minimum height. A Default icon-only button is therefore at
    // least 40x40dp, and wider content can still grow it.
    val buttonSize =
        when (size) {
            is ButtonSize.Default -> 40.dp
            is ButtonSize.Small -> 32.dp
            is ButtonSize.Large -> 56.dp
        }

    // isPressed is written only by the pressedMotionEventSpy callback. It drives every pressed
    // colour above and below.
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
        // Applied only on the outer side of the icon in combined layouts. Text-only and icon-only
        // buttons get none. For example, a Large IconText button has 16dp before the icon and a
        // fixed 8dp gap before the text.
        val padding =
            when (size) {
                is ButtonSize.Default -> 8.dp
                is ButtonSize.Large -> 16.dp
                is ButtonSize.Small -> 4.dp
            }

        when (uiModel) {
            is ButtonStyle.Text -> {
                // The text child gets the same size, mode, type and pressed state as the
                // background, so its colours can match.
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
                // The Row is centred inside the Box, whose own contentAlignment is TopStart. So
                // the pair stays centred however wide the modifier makes the button.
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
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The trailing-icon layout mirrors IconText: a fixed 8dp gap after the text,
                    // then the size-based padding at the end.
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
