/*
 * Draws a checkbox-style toggle with no ripple and an optional text column beside it. The Row
 * holds a touch target sized by `SelectableSpec.clickableSize()`, which wraps a visible box sized
 * by `spec.size`. That box has a fill, an optional border and a tinted check image shown only when
 * checked. The component keeps no state: taps only report `!checked` through `onCheckedChange`, so
 * the caller must pass the new value back in. Three private helpers turn Material `CheckboxColors`
 * into the fill, border and checkmark colours, and the preview functions render the main
 * combinations.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.noRippleSelectable
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral700

/**
 * With these values the clickable size equals the visible size, so a target built from them adds
 * no margin around the box.
 */
internal val defaultCheckBoxSize: Dp = 16.dp
internal val defaultCheckBoxClickableSize: Dp = 16.dp
internal val defaultCheckBoxBorderSize: Dp = 2.dp
internal val defaultCheckBoxCornerRadius: Dp = 2.dp

@Composable
fun NoRippleSelectable(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    role: Role? = null,
    enabled: Boolean = true,
    selectableSpec: SelectableSpec = SelectableSpec(),
    colors: CheckboxColors = CheckboxDefaults.colors(),
    isTextClickable: Boolean = false,
    isBoxed: Boolean = true,
    textContent: @Composable ColumnScope.() -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // TopStart keeps the control pinned to the top of the row, so it lines up with the first
        // line of multi-line text.
        Box(contentAlignment = Alignment.TopStart) {
            // The visible box is centred inside this target. For example, a 40dp target around a
            // 16dp box leaves 12dp of tappable margin on each side.
            Box(
                modifier = Modifier
                    .size(selectableSpec.clickableSize())
                    .noRippleSelectable(
                        enabled = enabled,
                        selected = checked,
                        role = role,
                        onClick = {
                            if (enabled) {
                                // This reports the toggled value and does not store it; if the
                                // caller ignores the callback, the box keeps its old look.
                                onCheckedChange(!checked)
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // With `isBoxed` false the fill is transparent, but the border rule below still
                // applies.
                val color = if (isBoxed) backgroundColor(colors, checked, enabled) else Color.Transparent
                // The border is dropped only when `checked` is true and `useBorderWhenChecked` is
                // false. An unchecked box always gets a border.
                Box(
                    modifier = Modifier
                        .size(selectableSpec.size)
                        .background(
                            color,
                            RoundedCornerShape(selectableSpec.cornerRadius)
                        ).then(
                            if (!selectableSpec.useBorderWhenChecked && checked) Modifier else Modifier.border(
                                width = selectableSpec.borderSize,
                                color = borderColor(colors, checked, enabled),
                                shape = RoundedCornerShape(selectableSpec.cornerRadius)
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The image has a null content description, so it adds no separate
                    // accessibility label.
                    if (checked) {
                        Image(
                            painter = painterResource(selectableSpec.checkedImage),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                checkmarkColor(
                                    colors, enabled, selectableSpec.disabledCheckMarkColor
                                )
                            )
                        )
                    }
                }
            }
        }
        // The click modifier is always attached; only the condition inside decides whether tapping
        // the text toggles.
        Column(
            modifier = Modifier.noRippleClickable {
                if (isTextClickable && enabled) {
                    onCheckedChange(!checked)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            textContent.invoke(this)
        }
    }

}

@Composable
private fun backgroundColor(
    colors: CheckboxColors,
    checked: Boolean,
    enabled: Boolean
): Color {
    // This probes the enabled, checked box colour. If the palette makes that transparent, the fill
    // stays transparent in every state, including unchecked and disabled.
    return if (colors.boxColor(
            enabled = true, ToggleableState.On
        ).value == Color.Transparent
    ) {
        Color.Transparent
    } else {
        // Otherwise the fill follows the palette's colour for the current enabled and checked
        // state.
        colors.boxColor(enabled, if (checked) ToggleableState.On else ToggleableState.Off).value
    }
}

@Composable
private fun borderColor(
    colors: CheckboxColors,
    checked: Boolean,
    enabled: Boolean
): Color {
    // When checked and enabled, the border takes the checkmark colour, so outline and tick match.
    return if (checked && enabled) {
        colors.checkmarkColor(ToggleableState.On).value
    } else {
        // Every other state uses the palette's border colour for that state.
        colors.borderColor(enabled, if (checked) ToggleableState.On else ToggleableState.Off).value
    }

}

@Composable
private fun checkmarkColor(colors: CheckboxColors, enabled: Boolean, color: Color?) = if (!enabled) {
    // When disabled, a non-null colour from the spec wins. If it is null, the disabled checked
    // border colour tints the tick.
    color ?: colors.borderColor(enabled = false, ToggleableState.On).value
} else {
    // When enabled, the tick uses the palette's checkmark colour for the On state.
    colors.checkmarkColor(ToggleableState.On).value
}

@Preview
@Composable
fun Selectable_default_checked() {
    NoRippleSelectable(checked = true, onCheckedChange = {})
}

@Preview
@Composable
fun Selectable_default_not_checked() {
    NoRippleSelectable(checked = false, onCheckedChange = {})
}

@Preview
@Composable
fun Selectable_checked_disabled() {
    NoRippleSelectable(checked = true, onCheckedChange = {}, enabled = false)
}

@Preview
@Composable
fun Selectable_not_checked_disabled() {
    NoRippleSelectable(checked = false, onCheckedChange = {}, enabled = false)
}

@Preview
@Composable
fun Selectable_bigger_clickable_size() {
    // This shows a 40dp touch target around the default-size box.
    NoRippleSelectable(
        checked = true,
        onCheckedChange = {},
        selectableSpec = SelectableSpec(clickableSize = 40.dp)
    )
}

@Preview
@Composable
fun Selectable_different_colors() {
    NoRippleSelectable(
        checked = true,
        onCheckedChange = {},
        colors = CheckboxDefaults.colors(blue300, neutral500, neutral700)
    )
}

@Preview
@Composable
fun Selectable_different_colors_not_checked() {
    NoRippleSelectable(
        checked = false,
        onCheckedChange = {},
        colors = CheckboxDefaults.colors(blue300, neutral500, neutral700)
    )
}

@Preview
@Composable
fun Selectable_different_shape_checked() {
    NoRippleSelectable(
        checked = true,
        onCheckedChange = {},
        selectableSpec = SelectableSpec(cornerRadius = 8.dp)
    )
}

@Preview
@Composable
fun Selectable_different_shape_not_checked() {
    NoRippleSelectable(
        checked = false,
        onCheckedChange = {},
        selectableSpec = SelectableSpec(cornerRadius = 8.dp)
    )
}

@Preview
@Composable
fun Selectable_with_text() {
    val colors = CheckboxDefaults.colors(blue300, neutral500, neutral700)
    // The text lambda is empty, so only the box renders while the row fills the width.
    NoRippleSelectable(
        checked = true,

        onCheckedChange = {},
        modifier = Modifier.fillMaxWidth(),
        colors = colors,
        textContent = {

        }
    )
}
