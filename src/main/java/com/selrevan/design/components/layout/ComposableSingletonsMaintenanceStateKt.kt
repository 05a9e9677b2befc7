/*
 * Holds one composable lambda that shows MaintenanceState with the virtual sports maintenance
 * message and a close callback that does nothing.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import com.selrevan.app.SharedRes

internal object `ComposableSingletons$MaintenanceStateKt` {
  internal val lambda_1: @Composable () -> Unit = {
    MaintenanceState(
        onClose = {},
        message = SharedRes.strings.virtual_sports_maintenance_state_desc,
    )
  }

}
