/*
 * Declares four states, whose ordinals follow the order READY, PROCESSING, SUCCESS, ERROR.
 */
package com.selrevan.sportsbook.betting.domain.entity

enum class PinTicketState {
    READY, PROCESSING, SUCCESS, ERROR
}
