package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

internal object PinKeyboardComposables {
    /**
     * All callbacks are no-ops, and biometryEnabled keeps its default here.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            PinKeyboard(
                onKeyClick = { },
                onBackspaceClick = { },
                onBiometryClick = { },
            )
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            // Same keyboard with biometryEnabled set explicitly to false.
            PinKeyboard(
                onKeyClick = { },
                onBackspaceClick = { },
                onBiometryClick = { },
                biometryEnabled = false,
            )
        }
}
