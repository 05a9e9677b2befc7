/*
 * Draws a pill-shaped chip that can be selected. DefaultChip lays out a label and an optional icon
 * inside SelectableButton. SelectableButton keeps the press state and picks the background, border
 * and content colors from the pressed, enabled and selected flags. It then passes the content
 * color back into its caller's slot. The pressed flag is updated through the onPressedChange
 * callback of pressedStateSelectable, so the colors change while a press is in progress. The two
 * preview functions render the default, selected and disabled variants.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.selrevan.design.components.layout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ChipDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.chipActiveBackground
import com.selrevan.design.theme.chipActiveBorder
import com.selrevan.design.theme.chipActiveText
import com.selrevan.design.theme.chipBackground
import com.selrevan.design.theme.chipBorder
import com.selrevan.design.theme.chipDisabledBackground
import com.selrevan.design.theme.chipDisabledText
import com.selrevan.design.theme.chipText
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light30
import com.selrevan.design.theme.neutral400

/**
 * The icon slot receives the same color as the label, so the icon follows every state change.
 * Because trailingIcon defaults to true, the icon is placed after the text unless the caller
 * passes false.
 */
@Composable
public fun DefaultChip(
    name: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    icon: (@Composable (Color) -> Unit)? = null,
    trailingIcon: Boolean = true,
    onClick: () -> Unit = {},
) {
    SelectableButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        selected = selected
    ) { textColor ->
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This check and the one below are mutually exclusive, so a non-null icon is drawn
            // exactly once, either before or after the label.
            if (icon != null && !trailingIcon) {
                icon(textColor)
            }

            val style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            )

            Text(
                text = name,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = textColor,
                style = style
            )

            if (icon != null && trailingIcon) {
                icon(textColor)
            }
        }
    }
}

/**
 * The default shape uses CornerSize(50), which is 50 percent of the size, so the ends become fully
 * round at any height. defaultBoarderColor is used only for an enabled chip that is neither
 * selected nor pressed.
 */
@Composable
public fun SelectableButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    defaultBoarderColor: Color = chipBorder,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(50)),
    content: @Composable (color: Color) -> Unit
) {
    // This is local to the call site and changes only through the onPressedChange callback.
    var pressed by remember { mutableStateOf(false) }

    val pressModifier = Modifier.pressedStateSelectable(
        selected = selected,
        enabled = enabled,
        role = Role.Button,
        onPressedChange = { newPressed ->
            pressed = newPressed
        },
        onClick = onClick,
    )

    // A pressed chip that is not selected overrides the enabled/selected colors.
    val backgroundColor =
        when {
            // The pressed check comes first only when the chip is not selected. For example, with
            // pressed=true and selected=true this branch fails, so the background falls through to
            // chipActiveBackground.
            pressed && !selected -> light30
            !enabled -> chipDisabledBackground
            selected -> chipActiveBackground
            else -> chipBackground
        }

    // A disabled chip gets no border modifier at all, so its edge comes only from the clipped
    // background.
    val borderModifier =
        if (!enabled) {
            Modifier
        } else {
            Modifier.border(
                width = 1.dp,
                color = when {
                    // A pressed, unselected chip uses the normal background color for its border,
                    // not its own pressed fill.
                    pressed && !selected -> chipBackground
                    selected -> chipActiveBorder
                    else -> defaultBoarderColor
                },
                shape = shape,
            )
        }

    // The order here matches the background: pressed-unselected first, then disabled, then
    // selected.
    val contentColor =
        when {
            pressed && !selected -> neutral400
            !enabled -> chipDisabledText
            selected -> chipActiveText
            else -> chipText
        }

    // Modifier order matters. The caller's modifier is outermost, so padding passed in, as in the
    // previews, stays outside the clip. clip comes before background, so the fill follows the
    // rounded shape. The border is drawn over the fill, and the press handler covers the clipped
    // box.
    val componentModifier = modifier
        .defaultMinSize(
            minHeight = ChipDefaults.MinHeight,
        )
        .clip(shape = shape)
        .background(backgroundColor)
        .then(borderModifier)
        .then(pressModifier)

    Box(
        modifier = componentModifier,
        contentAlignment = Alignment.Center
    ) {
        // The content receives the color chosen above, not a theme default.
        content(contentColor)
    }
}

@Composable
public fun DefaultChipPreviews(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The previews show the three static states. The pressed colors appear only during a real
        // press.
        DefaultChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp),
        )
        DefaultChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp),
            selected = true
        )
        DefaultChip(
            name = "Label",
            modifier = Modifier.padding(vertical = 8.dp),
            enabled = false
        )
    }
}

@Composable
public fun DefaultChipShowcasePreview(modifier: Modifier = Modifier) {
    Showcase {
        // fillMaxSize comes before verticalScroll, so the column is sized to the available space
        // and still scrolls if the chips do not fit.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            DefaultChipPreviews()
        }
    }
}
