/*
 * Holds three composable lambdas that render sample buttons with hard-coded arguments; each is
 * created once as a field, so callers reuse the same lambda instance.
 */
package com.selrevan.design.components.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOddButtonKt {
  internal val lambda_1: @Composable () -> Unit = {
    OddButton(
        name = "1",
        odd = 1.25,
        enabled = true,
        selected = false,
        isLocked = false,
    )
  }

  /**
   * Same arguments as lambda_1, except that isLoading is set to true.
   */
  internal val lambda_2: @Composable () -> Unit = {
    OddButton(
        name = "1",
        odd = 1.25,
        enabled = true,
        selected = false,
        isLocked = false,
        isLoading = true,
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    BaseOddButton("Przejd\u017a do wydarzenia", {})
  }
}
