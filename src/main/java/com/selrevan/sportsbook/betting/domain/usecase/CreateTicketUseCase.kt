/*
 * Turns one ticket submission into a stream of states: Loading first, then either a final result
 * or Delay followed by status updates. build calls the create operation once. A Finished result
 * ends the stream, while Delay hands off to observeDelayedStatus, which picks socket or polling
 * observation. Both observers pass TicketProcessing values through toCreateTicketState, so callers
 * only see CreateTicketState. catchCreateTicketException wraps the whole sequence, so an exception
 * from the operations, from the follow-up stream or from an unsupported result ends the flow with
 * one ProcessingError.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.network.socket.SocketException
import com.selrevan.sportsbook.betting.domain.api.operation.CreateTicketOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusByPollingOperation
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusBySocketOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Use case to create sports betting ticket
 */
class CreateTicketUseCase(
    private val createTicketOperation: CreateTicketOperation,
    private val observeByPollingOperation: ObserveTicketStatusByPollingOperation,
    private val observeBySocketOperation: ObserveTicketStatusBySocketOperation,
) : FlowUseCase<CreateTicketArgs, CreateTicketState>() {

    /**
     * Cold flow: nothing is sent until it is collected, and each new collection submits the ticket
     * again with the same processingUUID.
     */
    override fun build(args: CreateTicketArgs): Flow<CreateTicketState> = flow {

        emit(CreateTicketState.Loading)

        // States emitted before a failure, such as Loading or Delay, stay delivered; the failure
        // only appends a ProcessingError.
        catchCreateTicketException {
            with(args) {
                val result =
                    createTicketOperation(
                        requestUUID = processingUUID.uuid,
                        coupon = coupon,
                        settings = settings,
                        useDepositAccount = useDepositAccount,
                        betECoupon = betECoupon
                    )

                // Any result other than Finished or Delay reaches error(), whose
                // IllegalStateException is caught by catchCreateTicketException and emitted as
                // ProcessingError.
                when (result) {
                    is TicketProcessing.Finished -> {
                        emit(CreateTicketState.Finished(result))
                    }
                    is TicketProcessing.Delay -> {
                        // Delay is emitted before observation starts, so the collector knows the
                        // ticket is pending while the first status is awaited.
                        emit(CreateTicketState.Delay)

                        observeDelayedStatus(
                            processingUUID = processingUUID.uuid,
                            socketUrl = result.delaySocketUrl
                        )
                    }
                    else -> error("Ticket processing is not supported")
                }
            }
        }
    }

    /**
     * Picks the status source by socketUrl: null or empty selects polling, any other value selects
     * the socket. emitAll keeps forwarding until the chosen flow completes.
     */
    private suspend fun FlowCollector<CreateTicketState>.observeDelayedStatus(
        processingUUID: String,
        socketUrl: String?
    ) {
        emitAll(
            if (socketUrl.isNullOrEmpty()) {
                observeByPolling(processingUUID)
            } else {
                observeBySocket(
                    processingUUID = processingUUID,
                    socketUrl = socketUrl
                )
            }
        )
    }

    /**
     * Used only when no socket URL was returned, and it asks the polling operation to apply its
     * initial delay.
     */
    private fun observeByPolling(processingUUID: String): Flow<CreateTicketState> =
        observeByPollingOperation(
            requestUUID = processingUUID,
            includeInitialDelay = true,
        ).toDelayEventFlow()

    // Falls back to polling when the socket cannot be used
    private fun observeBySocket(
        processingUUID: String,
        socketUrl: String
    ): Flow<CreateTicketState> =
        try {
            // The try covers only the call that builds the socket flow. Exceptions raised later
            // while that flow is collected skip this fallback and reach
            // catchCreateTicketException.
            observeBySocketOperation(socketUrl = socketUrl).toDelayEventFlow()
        } catch (socketEx: SocketException) {
            // Only Disconnected and SocketError fall back to polling; any other SocketException
            // ends observation with a single ProcessingError.
            if (
                socketEx is SocketException.Disconnected
                || socketEx is SocketException.SocketError
            ) {
                // Fallback polling uses includeInitialDelay = false, unlike the polling chosen when there
                // is no socket URL.
                observeByPollingOperation(
                    requestUUID = processingUUID,
                    includeInitialDelay = false
                ).toDelayEventFlow()
            } else {
                flowOf(
                    CreateTicketState.ProcessingError(
                        error = socketEx
                    )
                )
            }
        }

    /**
     * Inline, so block can call the suspending emit of the enclosing flow builder. It catches
     * Exception subclasses but not Error.
     */
    private suspend inline fun FlowCollector<CreateTicketState>.catchCreateTicketException(block: () -> Unit) {

        try {
            block()
        } catch (ex: Exception) {
            emit(CreateTicketState.ProcessingError(ex))
        }
    }

    /**
     * Accepted, Rejected and ValidationRejected become Finished. Validation and Authorization
     * become DelayEvent, and a repeated Delay maps to the plain Delay state.
     */
    private fun TicketProcessing.toCreateTicketState(): CreateTicketState =
        when (this) {
            is TicketProcessing.Accepted,
            is TicketProcessing.Rejected,
            is TicketProcessing.ValidationRejected -> CreateTicketState.Finished(this as TicketProcessing.Finished)
            is TicketProcessing.Validation -> CreateTicketState.DelayEvent(this as TicketProcessing.DelayEvent)
            is TicketProcessing.Delay -> CreateTicketState.Delay
            is TicketProcessing.Authorization -> CreateTicketState.DelayEvent(this as TicketProcessing.DelayEvent)
        }

    private fun Flow<TicketProcessing>.toDelayEventFlow(): Flow<CreateTicketState> =
        map { it.toCreateTicketState() }
}
