/*
 * Models each outcome of processing a bet ticket as one sealed hierarchy, where every case carries
 * a terminateSocket flag that defaults to true. Only Validation and Delay pass false. Finished
 * tags the three terminal cases: ValidationRejected, Rejected and Accepted.
 */
package com.selrevan.sportsbook.betting.domain.valueObject

sealed class TicketProcessing(
    val terminateSocket: Boolean = true
) {
    data class Authorization(
        val ticketUUID: TicketUUID,
    ) : TicketProcessing(), DelayEvent

    data class Validation(
        val suggested: Double?,
        val ticketUUID: TicketUUID,
    ) : TicketProcessing(terminateSocket = false), DelayEvent

    data object ValidationRejected : TicketProcessing(), Finished

    data class Rejected(
        val errors: TicketErrors? = null,
        val ticketUUID: TicketUUID? = null
    ) : TicketProcessing(), Finished

    data class Accepted(
        val acceptedData: TicketAcceptedData,
        val ticketNumber: String,
        val ticketUUID: TicketUUID? = null
    ) : TicketProcessing(), Finished

    data class Delay(
        val delaySocketUrl: String? = null,
        val ticketUUID: TicketUUID? = null,
    ) : TicketProcessing(terminateSocket = false)

    interface Finished
    /**
     * DelayEvent is sealed, so only Authorization and Validation implement it, while Finished
     * stays open to other types.
     */
    sealed interface DelayEvent
}
