/*
 * Draws a fixed "Open menu" text label as button content; the RowScope argument it receives is
 * never read.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object BetslipMenuPopupPreviewButtonContent {
  @Composable
  public operator fun invoke(
    buttonScope: RowScope,
  ) {
    // The label is hard-coded, so every caller gets the same text.
    Text(text = "Open menu")
  }

}
