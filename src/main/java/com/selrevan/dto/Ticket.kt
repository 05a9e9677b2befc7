package com.selrevan.dto

import com.selrevan.entity.BSTicket
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys. Only cashout and the highest-combination odds have
 * defaults and may be missing; other nullable fields must still be present, even if null.
 */
@Serializable
data class Ticket(
    val bets: List<Bet>,
    var cashout: Cashout? = null,
    var cashed_at: String?,
    val created_at: String?,
    val evaluated_at: String?,
    val credit_source: String?,
    val e_ticket: Boolean,
    val groups: List<Group>,
    val is_retail_ticket: Boolean,
    val number: String,
    val possible_win: String?,
    val possible_win_gross: String?,
    val source: String?,
    val stake: String?,
    var state: String?,
    val total_odds: String?,
    val total_odds_evaluated: String?,
    val type: String?,
    var win: String?,
    var win_to_pay: String?,
    val ticket_highest_winning_combination_odds: String? = null
) {
    /**
     * @return true if the ticket state is *ACCEPTED* or *UNRESOLVED*
     */
    fun isActive(): Boolean = isStateActive(state)

    companion object {
        // Null state is never active. The match is exact and case-sensitive against the enum's
        // toString() form, so any other spelling of a state counts as inactive.
        fun isStateActive(state: String?): Boolean =
            (state == BSTicket.State.ACCEPTED.toString()) || (state == BSTicket.State.UNRESOLVED.toString())
    }
}
