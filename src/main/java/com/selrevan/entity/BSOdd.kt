/*
 * Serializable odd with a mutable price, state and group, plus display helpers deciding whether it
 * is hidden, locked and which name shows.
 */
package com.selrevan.entity

import com.selrevan.dto.CustomBet
import kotlinx.serialization.Serializable

@Serializable
data class BSOdd(
    val id: Long,
    val nameShort: String,
    val nameLong: String,
    val oppty: BSOppty,
    val customBets: List<CustomBet>,
    var value: Double = 0.0,
    var state: State = State.UNRESOLVED,
    var group: BSOddGroup = BSOddGroup.A
) {
    fun getValueString() = "$value"
    /**
     * Hidden when inactive or priced exactly 0.0, the default, so a new odd starts hidden.
     */
    fun isHide() = state == State.INACTIVE || value == 0.0
    /**
     * A price of 1.0 locks, but 1.01 does not.
     */
    fun isLock() = state == State.LOCK || value <= 1.0
    fun getName(): String {
        // The long name is used only for handicap opportunities and only when it is non-blank.
        return if (oppty.isHandicap() && nameLong.isNotBlank())
            nameLong
        else
            nameShort
    }

    fun getValueDouble(): Double = value

    enum class State {
        INACTIVE, ACTIVE, LOCK, UNRESOLVED, WINNING, NON_WINNING, PAY_BACK
    }

    enum class BSOddGroup {
        A, B, C, D, E, F, G, H, I, J, K, L, M, P
    }

    companion object {
        val NIL = BSOdd(0, "", "", BSOppty.NIL, listOf(), 0.0)
    }
}
