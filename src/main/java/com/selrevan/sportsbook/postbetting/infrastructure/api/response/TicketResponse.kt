package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for a ticket
 */
@Serializable
data class TicketResponse(
    val bets: List<BetResponse>,
    val cashout: CashoutResponse? = null,
    @SerialName("cashed_at") val cashedAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("evaluated_at") val evaluatedAt: String?,
    @SerialName("credit_source") val creditSource: String?,
    @SerialName("e_ticket") val eTicket: Boolean,
    @SerialName("is_retail_ticket") val isRetailTicket: Boolean,
    @SerialName("possible_win") val possibleWin: String? = null,
    @SerialName("possible_win_gross") val possibleWinGross: String? = null,
    val groups: List<GroupResponse>,
    val number: String,
    val source: String? = null,
    val stake: String? = null,
    val state: String? = null,
    @SerialName("total_odds") val totalOdds: String? = null,
    @SerialName("total_odds_evaluated") val totalOddsEvaluated: String? = null,
    @SerialName("win_to_pay") val winToPay: String? = null,
    val type: String? = null,
    val win: String? = null,
    @SerialName("ticket_highest_winning_combination_odds") val ticketHighestWinningCombinationOdds: String? = null,
)
