package com.selrevan.gui.components.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.neutral100

/**
 * Shared composable lambda instances.
 */
object ComposableSingletons {

  /** Container for ContentDialog default composable lambdas. */
  object ContentDialogKt {
    /** Empty composable lambda. */
    internal val lambda_1: @Composable () -> Unit = { }

    /** Column content lambda showing "Content" text with padding. */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
      Text(
        text = "Content",
        modifier = Modifier.padding(16.dp),
        color = neutral100,
      )
    }

    /** Column content lambda showing "Content" text with padding. */
    internal val lambda_3: @Composable ColumnScope.() -> Unit = {
      Text(
        text = "Content",
        modifier = Modifier.padding(16.dp),
        color = neutral100,
      )
    }

    /** Column content lambda showing "Content" text with padding. */
    internal val lambda_4: @Composable ColumnScope.() -> Unit = {
      Text(
        text = "Content",
        modifier = Modifier.padding(16.dp),
        color = neutral100,
      )
    }

    /** Centered error text with start, end and bottom padding. */
    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
      androidx.compose.material.Text(
        text = "Text of the error",
        modifier = Modifier
          .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
          .fillMaxWidth(),
        color = neutral100,
        textAlign = TextAlign.Center,
      )
    }

    /** Centered error text with full padding. */
    internal val lambda_6: @Composable ColumnScope.() -> Unit = {
      androidx.compose.material.Text(
        text = "Text of the error",
        modifier = Modifier
          .padding(16.dp)
          .fillMaxWidth(),
        color = neutral100,
        textAlign = TextAlign.Center,
      )
    }

    /** Centered error text with full padding. */
    internal val lambda_7: @Composable ColumnScope.() -> Unit = {
      androidx.compose.material.Text(
        text = "Text of the error",
        modifier = Modifier
          .padding(16.dp)
          .fillMaxWidth(),
        color = neutral100,
        textAlign = TextAlign.Center,
      )
    }
  }

  /** Container for DialogBoxContent default composable lambdas. */
  object DialogBoxContentKt {
    /** Empty default content lambda. */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {}
  }
}
