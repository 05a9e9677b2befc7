/*
 * Keypad presses: single digits, preset amounts, backspace, decimal comma and confirm.
 */
package com.selrevan.sportsbook.betting

sealed interface KeyAction {
    data class NUMBER(val num: Char) : KeyAction
    data class PREDEFINED(val predefined: String) : KeyAction
    data object BACKSPACE : KeyAction
    data object COMMA : KeyAction
    data object CONFIRM : KeyAction
}
