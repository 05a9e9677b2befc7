/*
 * Holds three composable lambdas as values: one empty, one drawing a close icon, and one wrapping
 * that icon in an IconButton.
 */
package com.selrevan.design.components.layout

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selrevan.gui.R

internal object `ComposableSingletons$CenterRightRowKt` {
  /**
   * Draws nothing when invoked.
   */
  internal val lambda_1: @Composable () -> Unit = {
  }


  internal val lambda_2: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = "close")
  }


  /**
   * The button's click does nothing; lambda_2 supplies its close icon as content.
   */
  internal val lambda_3: @Composable () -> Unit = {
    IconButton(
        onClick = {},
        content = lambda_2,
    )
  }

}
