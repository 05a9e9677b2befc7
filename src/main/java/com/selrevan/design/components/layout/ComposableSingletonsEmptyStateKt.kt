/*
 * Holds one composable lambda that shows EmptyState with the virtual sports empty-state message
 * and do-nothing retry and tab callbacks.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes

internal object `ComposableSingletons$EmptyStateKt` {
  internal val lambda_1: @Composable () -> Unit = {
    EmptyState(
        onRetry = {},
        onBetslipTabSelected = {},
        message = SharedRes.strings.virtual_sports_empty_state_desc,
    )
  }

}
