package com.selrevan.sportsbook.betting.domain.entity

/**
 * Used to display custom keyboard inputs
 *
 * @param type Type that shows what the value is representing
 * @param value Value to display inside the state
 * @param selected If `true`, value input is currently in focus and can be changed by keyboard
 */
data class InputState(
    val type: InputType,
    val value: String,
    val selected: Boolean
)
