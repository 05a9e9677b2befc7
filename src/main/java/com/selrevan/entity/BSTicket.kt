/*
 * Holds one serializable ticket, keyed by its number, with its state, source, timestamps and
 * optional cashout. The BSDateTime fields use BSDateTimeSerializer, and the derived date picks a
 * timestamp according to the current state.
 */
package com.selrevan.entity

import com.selrevan.tool.BSDateTimeSerializer
import com.selrevan.util.BSDateTime
import kotlinx.serialization.Serializable

@Serializable
data class BSTicket(val number: String): BSBet() {

    var isShop: Boolean = false

    @Serializable(with = BSDateTimeSerializer::class)
    var dateCreated: BSDateTime? = null

    @Serializable(with = BSDateTimeSerializer::class)
    var dateEvaluated: BSDateTime? = null

    var source: Source = Source.UNDEFINE

    var state: State = State.UNDEFINE

    /**
     * CASHOUTED returns cashedAt, falling back to dateEvaluated and then dateCreated. ACCEPTED
     * returns dateCreated. Any other state returns dateEvaluated, or dateCreated if that is null.
     */
    val date: BSDateTime?
        get() = if (state == State.CASHOUTED) (cashedAt ?: if (state == State.ACCEPTED) dateCreated else dateEvaluated ?: dateCreated)
            else (if (state == State.ACCEPTED) dateCreated else dateEvaluated ?: dateCreated)

    var cashout : BSBetCashout? = null
    @Serializable(with = BSDateTimeSerializer::class)
    var cashedAt: BSDateTime? = null


    /**
     * Identity rests on number alone, so two tickets with the same number but different states
     * count as equal in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is BSTicket -> number == other.number
            else -> false
        }
    }

    override fun hashCode(): Int = number.hashCode()

    override fun toString(): String = "BSTicket(number=$number)"

    enum class State {
        UNDEFINE,
        WINNING,
        NON_WINNING,
        SAVED,
        ACCEPTED,
        CASHOUTED,
        REVERSIBLE,
        CANCELLED,
        CASHED,
        UNRESOLVED,
        REJECTED,
        PERMITTED,
        RESTRICTED,
        TIMED_OUT,
        EXPIRED,
        STOPPED,
        CASHOUT_IN_AUTHORIZATION,
        CASHOUT_CANCELLED,
        CASHOUT_REJECTED
    }
}
