/*
 * Holds six composable lambdas, each rendering one PinKey for a fixed character: a digit, a space,
 * and the specialKey of four SpecialKeys entries.
 */
package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable

/**
 * Each lambda takes no parameters, so it draws the same key on every composition.
 */
internal object PinKeyComposables {
    /**
     * @suppress
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            PinKey('1')
        }

    /**
     * @suppress
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            // A space goes in as a plain Char, not through SpecialKeys.
            PinKey(' ')
        }

    /**
     * @suppress
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            PinKey(SpecialKeys.BACKSPACE.specialKey)
        }

    /**
     * @suppress
     */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            PinKey(SpecialKeys.BIOMETRIC.specialKey)
        }

    /**
     * @suppress
     */
    internal val lambda_5: @Composable () -> Unit =
        @Composable {
            PinKey(SpecialKeys.ZERO.specialKey)
        }

    /**
     * @suppress
     */
    internal val lambda_6: @Composable () -> Unit =
        @Composable {
            // NOT_SUPPORTED is passed the same way as the other SpecialKeys entries.
            PinKey(SpecialKeys.NOT_SUPPORTED.specialKey)
        }
}
