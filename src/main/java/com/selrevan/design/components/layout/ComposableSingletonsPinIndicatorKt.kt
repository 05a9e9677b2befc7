/*
 * Keeps two fixed composable lambdas that show PinIndicator in its filled state and in its
 * unfilled state.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PinIndicatorKt` {
    internal val lambda_1: @Composable () -> Unit = {
        PinIndicator(
            isFilled = true,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        PinIndicator(
            isFilled = false,
        )
    }
}
