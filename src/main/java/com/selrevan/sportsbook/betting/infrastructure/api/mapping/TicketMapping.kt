package com.selrevan.sportsbook.betting.infrastructure.api.mapping

import com.selrevan.core.infrastructure.network.apimanager.ResponseWithCustomError
import com.selrevan.sportsbook.betting.domain.valueObject.TicketAcceptedData
import com.selrevan.sportsbook.betting.domain.valueObject.TicketError
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrorType
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrors
import com.selrevan.sportsbook.betting.domain.valueObject.TicketParameters
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.domain.valueObject.TicketStatus
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * A missing status is read as ACCEPTED, and the copy carries that status. UNKNOWN becomes
 * REJECTED, so the private overload never receives UNKNOWN from here.
 */
fun TicketResponse.toDomainTicket() = status.let { status ->
    if (status == null) {
        val acceptedStatus = status ?: TicketStatus.ACCEPTED
        copy(status = acceptedStatus).toDomainTicket(acceptedStatus)
    } else when (status) {
        TicketStatus.UNKNOWN -> toDomainTicket(TicketStatus.REJECTED)
        else -> toDomainTicket(status)
    }
}

private fun TicketResponse.toDomainTicket(status: TicketStatus) = when (status) {
    TicketStatus.AUTHORIZATION -> TicketProcessing.Authorization(
        ticketUUID = ticketUUID.required(),
    )
    TicketStatus.REJECTED -> TicketProcessing.Rejected(
        errors = getErrors(),
        ticketUUID = ticketUUID,
    )
    TicketStatus.VALIDATION -> TicketProcessing.Validation(
        suggested = parameters?.totalStakeNew,
        ticketUUID = ticketUUID.required(),
    )
    TicketStatus.ACCEPTED -> TicketProcessing.Accepted(
        acceptedData = getAcceptedData().required(),
        ticketNumber = resolveTicketNumber().required(),
        ticketUUID = ticketUUID,
    )
    TicketStatus.DELAY -> TicketProcessing.Delay(
        delaySocketUrl = null,
        ticketUUID = ticketUUID,
    )
    // Throws IllegalStateException; the public mapper above never passes UNKNOWN.
    TicketStatus.UNKNOWN -> error("Ticket status is UNKNOWN")
}

/**
 * The top-level error is always appended last, so the list is never empty. Two item errors give
 * three entries, and a missing item list gives only the top-level one.
 */
fun TicketResponse.getErrors(): TicketErrors {
    return if (errors != null) {
        TicketErrors(
            errors.map { error ->
                TicketError(
                    type = TicketErrorType.fromCode(error.error),
                    message = error.message.orEmpty(),
                    params = error.parameters?.toParameters(),
                )
            } + baseError()
        )
    } else {
        TicketErrors(
            errors = listOf(baseError())
        )
    }
}

private fun TicketResponse.baseError() = TicketError(
    type = TicketErrorType.fromCode(error),
    message = message.orEmpty(),
    params = parameters?.toParameters(),
)

fun TicketResponse.getAcceptedData() = TicketAcceptedData.create(
    totalOddsValue = resolveTotalOdd(),
    totalWinToPay = resolveTotalWinToPay(),
    totalWin = resolveTotalWin(),
    splitCount = resolveSplitCount(),
)

/**
 * correlatedOddsIds must hold exactly two ids, or check throws IllegalStateException. selectionOdd
 * is set only when both selection id and odd are present.
 */
private fun TicketResponse.Parameters.toParameters() = TicketParameters(
    correlatedSelectionIds = correlatedOddsIds
        ?.also { check(it.size == 2) }
        ?.let { it[0].toLong() to it[1].toLong() },
    selectionOdd = if (selectionID != null && odd != null) selectionID.toLong() to odd else null,
    marketId = marketID?.toLong(),
    selectionId = selectionID?.toLong(),
)

/**
 * A body-less 201 is a delayed ticket, whose socket URL is the location header. A body-less 204 is
 * a validation rejection. Otherwise the body is mapped, then the error body as a rejection, and
 * finally a default Rejected.
 */
fun ResponseWithCustomError<TicketResponse, TicketResponse>.toDomainTicket() = when {
    body == null && isCreated() -> TicketProcessing.Delay(
        delaySocketUrl = locationHeader,
    )
    body == null && isValidationRejected() -> TicketProcessing.ValidationRejected
    else -> body?.toDomainTicket()
        ?: checkRejected()
        ?: TicketProcessing.Rejected()
}

/**
 * Forcing REJECTED means the error body's own status is ignored and its errors come through
 * getErrors.
 */
private fun ResponseWithCustomError<TicketResponse, TicketResponse>.checkRejected(): TicketProcessing? {
    return error?.copy(
        status = TicketStatus.REJECTED
    )?.toDomainTicket()
}

private fun ResponseWithCustomError<TicketResponse, TicketResponse>.isCreated() =
    status.code == STATUS_CODE_CREATED

private fun ResponseWithCustomError<TicketResponse, TicketResponse>.isValidationRejected() =
    status.code == STATUS_CODE_CONFIRMED

private const val STATUS_CODE_CONFIRMED = 204
private const val STATUS_CODE_CREATED = 201
