/*
 * Holds composable lambdas with a ColumnScope receiver, so each can run only inside a column
 * scope, laying out one component group.
 */
package com.selrevan.gui.components.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.AccordionPreview
import com.selrevan.design.components.layout.DefaultChipPreviews
import com.selrevan.design.components.layout.NeutralChipPreviews

/**
 * Page contents shown by the components preview.
 */
internal object ComponentsPreviewPageContents {
  /**
   * Pads the accordion preview by 16dp on every side.
   */
  internal val accordionPreview: @Composable ColumnScope.() -> Unit = {
    AccordionPreview(Modifier.padding(16.dp))
  }

  /**
   * Default chips get 16dp start and end, 8dp top and no bottom padding. A neutral chip group
   * follows under its own title, which gets 16dp top.
   */
  internal val chipPreviews: @Composable ColumnScope.() -> Unit = {
    DefaultChipPreviews(Modifier.padding(16.dp, 8.dp, 16.dp))
    ComponentsPreview.ComponentsPreviewTitle(
      Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), "Chip - neutral"
    )
    NeutralChipPreviews(Modifier.padding(start = 16.dp, 8.dp, end = 16.dp))
  }
}
