package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMenuItemKt3 {
  /**
   * Same fixed label as ComposableSingletonsMenuItemKt1; buttonScope is not read.
   */
  @Composable
  public operator fun invoke(
    buttonScope: RowScope,
  ) {
    Text(text = "Open menu")
  }

}
