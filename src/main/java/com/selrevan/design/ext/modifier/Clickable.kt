package com.selrevan.design.ext.modifier

import androidx.compose.ui.Modifier

/**
 * Intercepts (consumes) all click events on the Composable while preventing elements beneath it
 * from being clicked
 *
 * Enabled will be [true] by default.
 */
fun Modifier.consumeClicks(enabled: Boolean = true): Modifier {
  return if (enabled) {
    // An empty handler still claims the click, so content beneath never receives it.
    noRippleClickable(
      onClick = {}
    )
  } else {
    this
  }
}
