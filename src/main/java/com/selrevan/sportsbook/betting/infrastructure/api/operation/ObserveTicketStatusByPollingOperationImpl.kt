/*
 * Polls ticket status for one request UUID as a cold flow. Each collector runs its own loop of
 * lookups and gets every status emitted. The loop ends when a status sets terminateSocket, when
 * the coroutine is cancelled, or when a lookup throws.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.sportsbook.betting.domain.api.operation.GetTicketStatusOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusByPollingOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class ObserveTicketStatusByPollingOperationImpl(private val getTicketStatusOperation: GetTicketStatusOperation) : ObserveTicketStatusByPollingOperation {
    //optionally wait before the first status request
    override fun invoke(requestUUID: String, includeInitialDelay: Boolean) = flow {
        if (includeInitialDelay) delay(INITIAL_STATUS_DELAY)

        var keepAsking = true
        while (keepAsking && currentCoroutineContext().isActive) {
            try {
                // exception will terminate polling
                val status = getTicketStatusOperation(requestUUID)
                emit(status)
                // The status that asks to stop is still emitted first. For example, if the third
                // reply sets terminateSocket, collectors receive three values.
                keepAsking = !status.terminateSocket
            } catch (e: Throwable) {
                // Any error ends polling and is rethrown, so collectors see the failure.
                keepAsking = false
                throw e
            }

            // There is no wait after the final status, so the flow completes right away.
            if (keepAsking) delay(NEXT_STATUS_DELAY)
        }
    }

    companion object {
        /**
         * Both delays are in milliseconds: 5 s before the first request and 2 s between requests.
         */
        private const val INITIAL_STATUS_DELAY = 5000L
        private const val NEXT_STATUS_DELAY = 2000L
    }
}
