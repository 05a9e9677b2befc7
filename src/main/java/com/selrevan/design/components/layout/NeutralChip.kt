/*
 * Draws a pill-shaped chip whose background and text colors depend on whether it is pressed,
 * selected and enabled, plus a preview of three variants. The press flag is local state that the
 * onPressedChange callback given to pressedStateSelectable keeps up to date. Each recomposition
 * derives both colors from that flag and the parameters.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.chipActiveNeutralBackground
import com.selrevan.design.theme.chipDisabledText
import com.selrevan.design.theme.chipNeutralText
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light100

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NeutralChip(
    name: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Local state that only the modifier's onPressedChange callback writes; because the colors
    // below read it, the chip recomposes when a press starts or ends.
    var isPressed = remember {
        mutableStateOf(false)
    }
    val rippleColor = light100

    val pressStateModifier = Modifier.pressedStateSelectable(
        selected = selected,
        enabled = enabled,
        role = Role.Button,
        onPressedChange = { isPressed.value = it },
        onClick = onClick
    )

    // Pressed takes priority, so a pressed chip shows light100 even if it is unselected or
    // disabled; only a selected, enabled chip gets the active fill, and all other cases paint
    // nothing.
    val backgroundColor =
        if (isPressed.value) {
            rippleColor
        } else if (selected && enabled) {
            chipActiveNeutralBackground
        } else {
            Color.Transparent
        }

    // Pressed, selected and enabled-unselected all produce chipNeutralText, so only an unpressed,
    // disabled chip changes its text color, to chipDisabledText.
    val contentColor =
        if (isPressed.value) {
            chipNeutralText
        } else if (!enabled) {
            chipDisabledText
        } else if (selected) {
            chipNeutralText
        } else {
            chipNeutralText
        }

    // Modifier order matters: clip comes before background so the fill is rounded, and padding
    // comes after the press modifier so the 12.dp sides are part of the touch area. CornerSize(50)
    // is a percentage, which gives fully rounded ends.
    Row(
        modifier = modifier
            .defaultMinSize(
                minHeight = ChipDefaults.MinHeight
            )
            .clip(MaterialTheme.shapes.small.copy(CornerSize(50)))
            .background(backgroundColor)
            .then(pressStateModifier)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The optional icon sits before the label with no spacing between them.
        icon?.invoke()
        Text(
            text = name,
            color = contentColor,
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NeutralChipPreviews(
    modifier: Modifier = Modifier,
) {
    // Shows the default, selected and disabled chips stacked for visual checking.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NeutralChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp)
        )
        NeutralChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp),
            selected = true
        )
        NeutralChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp),
            enabled = false
        )
    }
}
