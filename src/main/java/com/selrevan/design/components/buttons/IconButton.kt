/*
 * Draws a tinted icon as a clickable button whose rounded background turns light100 while it is
 * pressed and for a short time after each click. Press state comes from an interaction source
 * shared with clickable. A coroutine from the composition's scope clears the click flag, and the
 * size enum supplies both the outer size and the inner padding.
 */
package com.selrevan.design.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.neutral100
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun IconButton(
    icon: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: IconButtonType = IconButtonType.Medium,
    iconTint: Color = neutral100,
    onClick: () -> Unit = {},
) {
    val source = remember { MutableInteractionSource() }
    // Reads press state from the same source passed to clickable below, so the highlight stays on
    // while the button is held down.
    val isPressed by source.collectIsPressedAsState()
    val isClicked = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val backgroundColor =
        if (isPressed || isClicked.value) light100 else Color.Transparent
    // Modifier order matters: size and background cover the whole button, and padding comes last
    // so only the icon shrinks. For example, Medium leaves 40 - 2×8 = 24 dp for the icon.
    Icon(
        painter = icon,
        contentDescription = contentDescription,
        modifier = modifier.size(
            size.size
        ).background(
            color = backgroundColor, shape = RoundedCornerShape(6.dp)
        ).testTag("cz.teldedex.sts:id/icon_button").clickable(interactionSource = source,
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = Role.Button,
            onClick = {
                // Keep the highlight visible briefly after a click
                isClicked.value = true
                scope.launch {
                    // Runs in the remembered scope, so leaving composition cancels this reset
                    // along with the coroutine.
                    delay(100L)
                    isClicked.value = false
                }
                onClick()
            }).padding(size.padding),
        tint = iconTint
    )
}
