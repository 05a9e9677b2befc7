/*
 * Holds four fixed composable lambdas that render PinInput with set values: empty, one digit, four
 * digits, and four digits marked as an error. Every callback is empty, so typing or completing the
 * PIN has no effect.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PinInputKt` {
    internal val lambda_1: @Composable () -> Unit = {
        PinInput(
            value = "",
            onValueChange = {},
            onPinEntered = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        PinInput(
            value = "1",
            onValueChange = {},
            onPinEntered = {},
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        PinInput(
            value = "1234",
            onValueChange = {},
            onPinEntered = {},
        )
    }

    /**
     * Uses the same value as lambda_3, so isError = true is the only difference between them.
     */
    internal val lambda_4: @Composable () -> Unit = {
        PinInput(
            value = "1234",
            onValueChange = {},
            isError = true,
            onPinEntered = {},
        )
    }
}
