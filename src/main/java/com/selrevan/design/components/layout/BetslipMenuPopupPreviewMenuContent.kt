/*
 * Emits three identical menu items, each labelled "Live" with the debug icon and a do-nothing
 * click handler; the ColumnScope argument is never read.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selrevan.gui.R

internal object BetslipMenuPopupPreviewMenuContent {
  @Composable
  public operator fun invoke(
    betslipMenuScope: ColumnScope,
  ) {
    // 0..2 is inclusive, so this runs three times; the loop variable item is unused.
    for(item in 0..2) {
      MenuItem(
          text = "Live",
          icon = painterResource(R.drawable.ic_debug),
          onClick = BetslipMenuPopupPreviewItemOnClick,
      )
    }
  }

}
