/*
 * Bundles ticket errors, joining their messages and reporting whether any error has a given type.
 */
package com.selrevan.sportsbook.betting.domain.valueObject

data class TicketErrors(val errors: List<TicketError>) {
    /**
     * Built once at construction, one message per line in list order.
     */
    val fullMessage: String = errors.joinToString("\n") { it.message }

    /**
     * Each check needs only one matching error, so an empty list makes every check false.
     */
    fun isInternalServerError() = errors.any { it.type == TicketErrorType.INTERNAL_SERVER_ERROR }
    fun isAnotherTicketInProcess() = errors.any { it.type == TicketErrorType.ANOTHER_TICKET_IN_PROCESS }
    fun isTicketSelectionChanged() = errors.any { it.type == TicketErrorType.TICKET_ODDS_WAS_CHANGED }
    fun isCorrelatedParlay() = errors.any { it.type == TicketErrorType.CORRELATED_PARLAY }
    fun isTicketSelectionNotValid() = errors.any { it.type == TicketErrorType.TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS }
    fun hasRGLimitError() = errors.any { it.type.isRGLimitError() }
}
