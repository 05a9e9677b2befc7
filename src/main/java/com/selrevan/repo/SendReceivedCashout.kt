/*
 * Stores a cashout confirmed over the socket in the database, then emits the socket message as a
 * success.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.BSCashoutWebSocketMessage
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<Response<BSCashoutWebSocketMessage>>.sendReceivedCashout(
    impl: ClientRepoImpl,
    ticketNumber: String,
    socketMessage: BSCashoutWebSocketMessage,
    cashoutValue: String
) {
    // The message's amount takes precedence, and cashoutValue is used only when data or amount is
    // null.
    val value = socketMessage.data?.amount ?: cashoutValue
    impl.performCashoutInDb(ticketNumber, value)
    send(Response.success(value = socketMessage))
}
