package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object BetslipMenuPreviewButtonContent {
  /**
   * Same fixed label as BetslipMenuPopupPreviewButtonContent; buttonScope is not read.
   */
  @Composable
  public operator fun invoke(
    buttonScope: RowScope,
  ) {
    Text(text = "Open menu")
  }

}
