/*
 * Holds one composable lambda, lambda_1, that draws nothing when invoked.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$InlineNotificationKt` {
  internal val lambda_1: @Composable () -> Unit = {
  }

}
