/*
 * Lists the ticket kinds that toEndpoint maps to creation endpoints.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

internal enum class TicketCreateType {
    AKO, MULTIWIN, MAXICOMBI, SAFEBET
}
