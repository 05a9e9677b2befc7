/*
 * Two fixed text labels typed as RowScope composables, so each can be passed wherever content
 * inside a Row is expected.
 */
package com.selrevan.design.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object OddFieldPreviewButtonLabels {
  internal val increase: @Composable RowScope.() -> Unit = {
      Text(text =
          "Increase")
  }

  internal val decrease: @Composable RowScope.() -> Unit = {
      Text(text =
          "Decrease")
  }
}
