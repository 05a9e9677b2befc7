/*
 * Makes any composable act as an icon button: it is clipped to the theme's main button shape and
 * shows a white ripple when pressed.
 */
package com.selrevan.design.ext.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.mainButton

/**
 * Composed so each element keeps its own remembered interaction source and reads the current theme
 * shape.
 */
fun Modifier.iconButton(
  enabled: Boolean = true,
  onClickLabel: String? = null,
  role: Role? = null,
  onClick: () -> Unit
): Modifier = composed {
  // Clipping comes before clickable so the ripple is drawn inside the button shape rather than the
  // rectangular bounds.
  clip(StsTheme.shapes.mainButton)
    .clickable(
      interactionSource = remember { MutableInteractionSource() },
      indication = ripple(color = Color.White),
      enabled = enabled,
      onClickLabel = onClickLabel,
      role = role,
      onClick = onClick
    )
}
