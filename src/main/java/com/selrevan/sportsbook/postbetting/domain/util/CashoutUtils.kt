/*
 * Holds the cashout refresh delays in milliseconds, checks on bet group lists, and builder
 * extensions that wire use case callbacks. equalsChangeType tests whether a socket change hits any
 * odd in the groups, at the level the change names: oppty, match, event or odd.
 * hasUnresolvedTodayMatch looks for unresolved odds whose match starts today. checkOpptyChange and
 * updateCashout register success and error handlers on use case builders: results go to a caller
 * callback and errors go to the given logger.
 */
package com.selrevan.sportsbook.postbetting.domain.util

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e
import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.core.domain.tools.isToday
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

const val CASHOUT_PREMATCH_REFRESH_DELAY = 5_000L
const val CASHOUT_LIVE_REFRESH_DELAY = 5_000L
const val CASHOUT_BUTTON_INDICATOR_DELAY = 3_000L

/**
 * Stops at the first matching odd. Change types outside the four listed never match, and an empty
 * list gives false.
 */
internal fun List<BetGroup>.equalsChangeType(changeType: SocketChangeType) = any {
    it.odds.any {
        when (changeType.changeType) {
            SocketChangeType.ChangeType.OPPTY -> it.oppty.id == changeType.id
            SocketChangeType.ChangeType.MATCH -> it.oppty.match.id == changeType.id
            SocketChangeType.ChangeType.EVENT -> it.oppty.eventId == changeType.id
            SocketChangeType.ChangeType.ODD -> it.id == changeType.id
            else -> false
        }
    }
}

internal fun List<BetGroup>.hasUnresolvedTodayMatch() = any {
    it.odds.any {
        // A null start date counts as not today, so such an odd never makes the result true.
        it.state == Odd.State.UNRESOLVED && it.oppty.match.dateStart?.isToday() ?: false
    }
}

internal fun FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<SocketChangeType, SocketChangeType>.checkOpptyChange(
    logger: Logger,
    onOpptyChange: (SocketChangeType) -> Unit,
) {
    onNext {
        onOpptyChange(it)
    }

    onError {
        logger.e(it)
    }
}

internal fun SingleUseCaseExecutionScope.UseCaseConfig.Builder<List<CashoutCalculation>>.updateCashout(
    ticketNumbers: List<TicketNumber>,
    logger: Logger,
    onOpptyChange: (CashoutCalculation) -> Unit,
) {
    onSuccess {
        // A null result list is skipped. Calculations with a null ticket number are dropped. Only
        // those whose number, wrapped as TicketNumber, is found in ticketNumbers reach the
        // callback, so the check relies on TicketNumber equality.
        it?.forEach { cashoutCalculation ->
            cashoutCalculation.ticketNumber?.let { ticketNumber ->
                if (ticketNumbers.contains(TicketNumber(ticketNumber))) {
                    onOpptyChange(cashoutCalculation)
                }
            }
        }
    }

    onError {
        logger.e(it)
    }
}
