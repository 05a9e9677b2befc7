package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

/**
 * Each entry renders PinInput with fixed text and a no-op onValueChange, so typing never changes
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
                value = "",
                onValueChange = { },
                maxSize = 1,
                mask = false,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            PinInput(
                value = "1",
                onValueChange = { },
                maxSize = 1,
                mask = false,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            PinInput(
                value = "",
                onValueChange = { },
                maxSize = 4,
                mask = false,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            // Two of four digits filled, leaving two slots empty.
            PinInput(
                value = "12",
                onValueChange = { },
                maxSize = 4,
                mask = false,
            )
        }

    /**
     * @suppress
     */
    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            // maxSize is omitted, so PinInput's own default length applies to these four
            // characters.
            PinInput(
                value = "1234",
                onValueChange = { },
                mask = false,
                onPinEntered = { },
            )
        }

}
