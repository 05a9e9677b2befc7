/*
 * Returns a copy of a color with only its alpha value replaced.
 */
package com.selrevan.design.ext

import androidx.compose.ui.graphics.Color

fun Color.withAlpha(alpha: Float): Color {
  return copy(alpha = alpha)
}
