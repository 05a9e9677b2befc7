package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

/**
 * Each entry renders PinInput with fixed text and a no-op onTextChange, so typing never changes
 * what is shown.
 */
internal object PinInputComposables {
    /**
     * @suppress
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // Empty text in a one-digit field, so no digit slot is filled.
            PinInput(
                text = "",
                onTextChange = { },
                numberOfDigits = 1,
                showDigit = true,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            PinInput(
                text = "1",
                onTextChange = { },
                numberOfDigits = 1,
                showDigit = true,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            PinInput(
                text = "",
                onTextChange = { },
                numberOfDigits = 4,
                showDigit = true,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            // Two of four digits filled, leaving two slots empty.
            PinInput(
                text = "12",
                onTextChange = { },
                numberOfDigits = 4,
                showDigit = true,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            // numberOfDigits is omitted, so PinInput's own default length applies to these four
            // characters.
            PinInput(
                text = "1234",
                onTextChange = { },
                showDigit = true,
                enabled = true,
                onComplete = { },
            )
        }

}
