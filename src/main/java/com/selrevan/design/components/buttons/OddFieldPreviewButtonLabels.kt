package com.selrevan.design.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object OddFieldPreviewButtonLabels {
  /**
   * RowScope receivers let these fixed labels sit inside Row-based content.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
      Text(text =
          "Increase")
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
      Text(text =
          "Decrease")
  }
}
