package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

internal object PinKeyboardComposables {
    /**
     * All callbacks are no-ops, and biometricEnabled keeps its default here.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            PinKeyboard(
                onChar = { },
                onPinChange = { },
                onBiometric = { },
            )
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            // Same keyboard with biometricEnabled set explicitly to false.
            PinKeyboard(
                onChar = { },
                onPinChange = { },
                onBiometric = { },
                biometricEnabled = false,
            )
        }
}
