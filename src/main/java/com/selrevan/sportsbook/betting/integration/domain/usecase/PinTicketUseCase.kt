/*
 * Pins a single ticket by wrapping its id in a one-element list for PinTicketsOperation and
 * returning the errors that operation reports.
 */
package com.selrevan.sportsbook.betting.integration.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.betting.integration.domain.api.operation.PinTicketsOperation
import com.selrevan.sportsbook.betting.integration.domain.entity.PinTicketsError

class PinTicketUseCase(
    private val pinTicketsOperation: PinTicketsOperation
) : UseCase<String, List<PinTicketsError>>() {

    override suspend fun build(args: String): List<PinTicketsError> =
        pinTicketsOperation.invoke(listOf(args))
}
