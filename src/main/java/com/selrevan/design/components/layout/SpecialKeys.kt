/*
 * Maps keypad characters to the special keys the layout handles.
 */
package com.selrevan.design.components.layout

enum class SpecialKeys(val specialKey: Char) {
    BIOMETRIC('B'),
    ZERO('0'),
    BACKSPACE('X'),
    NOT_SUPPORTED('.');

    companion object {
        /**
         * Any character without a match maps to NOT_SUPPORTED, including digits other than '0' and
         * NOT_SUPPORTED's own '.'.
         */
        fun fromCharValue(value: Char): SpecialKeys {
            return when (value) {
                BIOMETRIC.specialKey -> BIOMETRIC
                ZERO.specialKey -> ZERO
                BACKSPACE.specialKey -> BACKSPACE
                else -> NOT_SUPPORTED
            }
        }
    }
}
