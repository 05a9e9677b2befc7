/*
 * Models a ticket reply decoded from a socket message with kotlinx.serialization. Every field is
 * nullable and defaults to null, so partial or error-only payloads still decode. The resolve
 * methods read a value from the top level first and fall back to the nested parameters object, so
 * callers get one value whichever level the server filled.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.response

import com.selrevan.core.domain.network.socket.SocketResponse
import com.selrevan.sportsbook.betting.domain.valueObject.TicketStatus
import com.selrevan.sportsbook.betting.domain.valueObject.TicketUUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketResponse(
    @SerialName("ticket_number") val ticketNumber: String? = null,
    @SerialName("total_odds_value") val totalOdd: Double? = null,
    @SerialName("total_win_to_pay") val totalWinToPay: Double? = null,
    @SerialName("split_count") val splitCount: Int? = null,
    @SerialName("total_win") val totalWin: Double? = null,
    val errors: List<Error>? = null,
    val status: TicketStatus? = null,
    val parameters: Parameters? = null,
    @SerialName("ticket_uuid") val ticketUUID: TicketUUID? = null,
    val code: String? = null,
    val error: String? = null,
    val message: String? = null
) : SocketResponse {

    /**
     * Returns the top-level ticket_number if set, else the one in parameters; null when both are
     * missing or parameters is null.
     */
    fun resolveTicketNumber(): String? = ticketNumber ?: parameters?.ticketNumber

    fun resolveTotalOdd(): Double? = totalOdd ?: parameters?.totalOddsValue

    /**
     * Order matters: top-level totalWinToPay, then top-level totalWin, then parameters.totalWinToPay,
     * then parameters.totalWin, so a to-pay value is preferred over the win value at each
     * level.
     */
    fun resolveTotalWinToPay(): Double? =
        totalWinToPay ?: totalWin ?: parameters?.totalWinToPay ?: parameters?.totalWin

    fun resolveTotalWin(): Double? = totalWin ?: parameters?.totalWin

    fun resolveSplitCount(): Int? = splitCount ?: parameters?.splitCount

    /**
     * Only parameters carries the new stake, so there is no top-level fallback.
     */
    fun resolveNewStake(): Double? = parameters?.totalStakeNew

    /**
     * Extension usable within this class's scope that turns a resolved nullable into a non-null
     * value; a null throws IllegalStateException whose message names the current status, which may
     * itself print as null.
     */
    fun <T : Any> T?.required(): T =
        this ?: error("Required fields are missing for $status ticket status!")

    /**
     * Reads only the top-level ticketNumber, not resolveTicketNumber, so a number sent only inside
     * parameters gives an empty id.
     */
    override val id: String get() = ticketNumber.orEmpty()

    @Serializable
    data class Error(
        val error: String? = null,
        val message: String? = null,
        val parameters: Parameters? = null
    )

    /**
     * Mixes per-selection detail (market, odds, stake change) with ticket-level totals that the
     * resolve methods use as fallbacks.
     */
    @Serializable
    data class Parameters(
        @SerialName("info_number") val infoNumber: String? = null,
        @SerialName("opportunity_id") val marketID: String? = null,
        @SerialName("odds_id") val selectionID: String? = null,
        @SerialName("odds_value") val odd: Double? = null,
        @SerialName("total_stake_old") val totalStakeOld: Double? = null,
        @SerialName("total_stake_new") val totalStakeNew: Double? = null,
        @SerialName("correlated_odds_ids") val correlatedOddsIds: List<String>? = null,
        @SerialName("ticket_number") val ticketNumber: String? = null,
        @SerialName("total_odds_value") val totalOddsValue: Double? = null,
        @SerialName("total_win") val totalWin: Double? = null,
        @SerialName("total_win_to_pay") val totalWinToPay: Double? = null,
        @SerialName("split_count") val splitCount: Int? = null
    )
}
