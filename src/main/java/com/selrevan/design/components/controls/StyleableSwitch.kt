package com.selrevan.design.components.controls

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral700

/**
 * A custom styleable switch drawn on a canvas, with an animated thumb
 *
 * @param checkedChange what happens when you interact with the switch
 * @param modifier for customizing the switch component
 * @param checked if the switch is checked or not. True for ON/Selected
 * @param width switch width
 * @param height switch height
 * @param checkedTrackColor switch track color when selected
 * @param uncheckedTrackColor switch track color when not selected
 * @param checkedThumbColor switch thumb color when selected
 * @param uncheckedThumbColor switch thumb color when not selected
 * @param gapBetweenThumbAndTrackEdge gap between thumb and track edge
 * @param enabled if the switch should be enabled
 * @param displayDisabled if a disabled switch is drawn at half opacity
 *
 */

@Composable
fun StyleableSwitch(
    checkedChange: () -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    width: Dp = 40.dp,
    height: Dp = 24.dp,
    checkedTrackColor: Color = blue300,
    uncheckedTrackColor: Color = neutral700,
    checkedThumbColor: Color = Color.White,
    uncheckedThumbColor: Color = neutral100,
    gapBetweenThumbAndTrackEdge: Dp = 4.dp,
    enabled: Boolean = true,
    displayDisabled: Boolean = true
) {
    val thumbRadius = (height / 2) - gapBetweenThumbAndTrackEdge
    val radius = (height / 2)

    // The thumb's centre x in pixels, animated between two ends. With the defaults (height 24, gap
    // 4, width 40) thumbRadius is 8, so the centre moves between 12dp and 28dp, leaving a 4dp gap
    // at either end.
    val animatePosition = animateFloatAsState(
        targetValue = if (checked)
            with(LocalDensity.current) { (width - thumbRadius - gapBetweenThumbAndTrackEdge).toPx() }
        else with(LocalDensity.current) { (thumbRadius + gapBetweenThumbAndTrackEdge).toPx() }
    )

    // A switch is only faded when it is disabled and displayDisabled is true.
    val disabledSwitch = displayDisabled && !enabled

    // The caller's modifier comes first, so padding sits outside the fixed width-by-height area
    // and the thumb maths still matches the canvas. With indication = null there is no ripple, and
    // when enabled is false clicks are ignored even if displayDisabled keeps full opacity.
    val semantics = modifier
            .size(width, height)
            .alpha(if (disabledSwitch) 0.5f else 1.0f)
            .selectable(
                selected = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onClick = checkedChange
            )
            .semantics { }

    Canvas(modifier = semantics) {

        // The track fills the whole canvas. A corner radius of half the height gives it fully
        // rounded ends.
        drawRoundRect(
            color = if (checked) checkedTrackColor else uncheckedTrackColor,
            cornerRadius = CornerRadius(radius.toPx(), radius.toPx())
        )

        // The animated value is read here, during drawing, and the thumb stays vertically centred.
        drawCircle(
            color = if (checked) checkedThumbColor else uncheckedThumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(
                x = animatePosition.value,
                y = size.height / 2
            )
        )
    }
}

@Preview(name = "Switch - Enabled On")
@Composable
private fun SwitchEnabledOn() {
    StyleableSwitch(
        checked = true,
        checkedChange = {}
    )
}

@Preview(name = "Switch - Enabled Off")
@Composable
private fun SwitchEnabledOff() {
    StyleableSwitch(
        checked = false,
        checkedChange = {}
    )
}

@Preview(name = "Switch - Disabled On")
@Composable
private fun SwitchDisabledOn() {
    StyleableSwitch(
        checked = true,
        checkedChange = {},
        enabled = false
    )
}

@Preview(name = "Switch - Disabled Off")
@Composable
private fun SwitchDisabledOff() {
    StyleableSwitch(
        checked = false,
        checkedChange = {},
        enabled = false
    )
}

@Preview(name = "Switch - Padded")
@Composable
private fun PaddedSwitch() {
    StyleableSwitch(
        modifier = Modifier.padding(10.dp),
        checkedChange = {}
    )
}
