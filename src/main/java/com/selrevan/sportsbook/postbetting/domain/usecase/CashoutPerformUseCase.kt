/*
 * Runs a cashout as a flow of states: it emits Loading, opens a cashout connection for the ticket,
 * then turns each result that arrives on the returned socket location into Success or
 * ProcessingError. A failure of the Disconnected or SocketError kind switches to a one-shot lookup
 * of the cashout by the uuid stored on the args. Any other socket failure yields a generic error.
 * Both paths share getCashoutResult, which classifies the raw result and error codes, and
 * processCashoutResult, which writes the outcome to the database before returning the state. The
 * uuid must be set on args before the socket is read, because the fallback lookup reads it from
 * there.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.network.socket.SocketException
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutConnectionOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutInfoOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutPerformDbOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutResultOperation
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutUpdateDbOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutState.Loading
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutState.ProcessingError
import com.selrevan.sportsbook.postbetting.domain.usecase.CashoutState.Success
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutInfo
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult.CashoutResultState.CASHOUT_ERROR
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult.CashoutResultState.CASHOUT_INVALID_VALUE
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult.CashoutResultState.CASHOUT_NOT_PERMITTED
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutResult.CashoutResultState.CASHOUT_OK
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutSocketResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The five operations are used only inside the cold flow that build returns, so no connection or
 * database work starts until that flow is collected.
 */
class CashoutPerformUseCase(
    private val cashoutConnectionOperation: CashoutConnectionOperation,
    private val cashoutResultOperation: CashoutResultOperation,
    private val cashoutInfoOperation: CashoutInfoOperation,
    private val cashoutUpdateDbOperation: CashoutUpdateDbOperation,
    private val cashoutPerformDbOperation: CashoutPerformDbOperation
) : FlowUseCase<CashoutPerformArgs, CashoutState>() {

    override fun build(args: CashoutPerformArgs): Flow<CashoutState> = flow {
        emit(Loading)
        val connection = cashoutConnectionOperation.invoke(
            ticketNumber = args.ticketNumber,
            cashoutValue = args.cashoutValue,
            toleration = args.toleration
        )

        // When the connection or its location is null, the flow completes after Loading alone and
        // emits no error state.
        connection?.location?.let {
            // Set on the mutable args before awaitCashoutStatus, so that
            // cashoutResultOnSocketFailure can later look the cashout up by this uuid.
            args.cashoutUuid = connection.connectionUuid.orEmpty()
            awaitCashoutStatus(location = it, args)
        }
    }

    private suspend fun FlowCollector<CashoutState>.awaitCashoutStatus(
        location: String,
        args: CashoutPerformArgs
    ) {
        emitAll(
            flow = cashoutResultBySocket(location, args)
        )
    }

    private suspend fun cashoutResultBySocket(
        socketUrl: String,
        args: CashoutPerformArgs
    ): Flow<CashoutState> {
        // The try covers a SocketException thrown while the socket flow is being obtained, before
        // any collection. The catch operator covers exceptions thrown during collection, including
        // those raised inside map by getCashoutResult. Exceptions that are not SocketException are
        // rethrown to the collector.
        return try {
            mapToCashoutState(
                flow = cashoutResultOperation.invoke(socketUrl),
                args = args
            ).catch { exception ->
                if (exception !is SocketException) throw exception
                // States already emitted from the socket stay emitted, and the fallback's states
                // follow them in the same collector.
                emitAll(cashoutResultOnSocketFailure(exception, args))
            }
        } catch (exception: SocketException) {
            cashoutResultOnSocketFailure(exception, args)
        }
    }

    private suspend fun cashoutResultOnSocketFailure(
        exception: SocketException,
        args: CashoutPerformArgs
    ): Flow<CashoutState> {
        return run {
            // On a dropped or failed socket, fetch the cashout result by its uuid instead.
            if (exception is SocketException.Disconnected || exception is SocketException.SocketError) {
                // Produces exactly one state, whereas the socket path may emit one state per
                // message.
                val cashoutInfo = cashoutInfoOperation.invoke(uuid = args.cashoutUuid)
                mapToCashoutState(cashoutInfo = cashoutInfo, args = args)
            } else {
                // Any other SocketException subtype ends with a single CASHOUT_ERROR state and no
                // database write.
                flowOf(
                    ProcessingError(
                        CashoutResult(
                            cashoutState = CASHOUT_ERROR,
                            cashoutedValue = "",
                            cashoutExceptedValue = ""
                        )
                    )
                )
            }
        }
    }

    /**
     * Wraps the lookup result in a one-element flow, so processCashoutResult and its database
     * writes run only when that flow is collected.
     */
    private fun mapToCashoutState(
        cashoutInfo: CashoutInfo,
        args: CashoutPerformArgs
    ): Flow<CashoutState> = flow {
        val cashoutResult = getCashoutResult(
            cashoutResultCode = cashoutInfo.result,
            cashoutErrorCode = cashoutInfo.errorValues?.code,
            amount = cashoutInfo.amount,
            expectedCashoutValue = cashoutInfo.errorValues?.expectedCashoutValue
        )
        emit(processCashoutResult(cashoutResult, args))
    }

    /**
     * Maps socket messages to states one for one. A message with null data passes null codes,
     * which getCashoutResult classifies as CASHOUT_ERROR.
     */
    private fun mapToCashoutState(
        flow: Flow<CashoutSocketResult>,
        args: CashoutPerformArgs
    ): Flow<CashoutState> = flow.map { socketResult ->
        val cashoutResult = getCashoutResult(
            cashoutResultCode = socketResult.data?.result,
            cashoutErrorCode = socketResult.data?.error?.code,
            amount = socketResult.data?.amount,
            expectedCashoutValue = socketResult.data?.error?.expectedCashoutValue
        )

        processCashoutResult(cashoutResult, args)
    }


    /**
     * Only CASHOUT_OK and CASHOUT_INVALID_VALUE touch the database. CASHOUT_NOT_PERMITTED falls
     * through to else and, like CASHOUT_ERROR, becomes a ProcessingError with no write.
     */
    private suspend fun processCashoutResult(
        cashoutResult: CashoutResult,
        args: CashoutPerformArgs
    ) = when (cashoutResult.cashoutState) {

        CASHOUT_OK -> {
            // Records the performed cashout with the paid amount. For example, a socket amount of
            // "40.00" is stored as value "40.00".
            cashoutPerformDbOperation.invoke(
                clientId = args.clientId,
                ticketNumber = args.ticketNumber,
                value = cashoutResult.cashoutedValue
            )
            Success(cashoutResult)
        }

        CASHOUT_INVALID_VALUE -> {
            // Keeps the ticket marked as permitted and stores the server's expected value as the
            // new gross value. For example, an expectedCashoutValue of "12.50" sets valueGross to
            // "12.50", yet the emitted state is still an error.
            cashoutUpdateDbOperation.invoke(
                clientId = args.clientId,
                ticketNumber = args.ticketNumber,
                permitted = true,
                valueGross = cashoutResult.cashoutExceptedValue
            )
            ProcessingError(cashoutResult)
        }

        CASHOUT_ERROR -> ProcessingError(cashoutResult)

        else -> CashoutState.ProcessingError(cashoutResult)
    }

    private fun getCashoutResult(
        cashoutResultCode: String?,
        cashoutErrorCode: String?,
        amount: String?,
        expectedCashoutValue: String?
    ): CashoutResult {
        // Checks the result code first and reads the error code only when the result is "error".
        // Any other result code, including null, gives CASHOUT_ERROR. A null amount or expected
        // value becomes an empty string in the returned CashoutResult.
        return when {
            cashoutResultCode == "success" -> CashoutResult(
                cashoutState = CASHOUT_OK,
                cashoutedValue = amount ?: "",
                cashoutExceptedValue = ""
            )

            // "SOCKET_FAIL" throws SocketError rather than returning a result, so on the socket
            // path it leads to the fallback lookup by uuid.
            cashoutResultCode == "error" -> when (cashoutErrorCode) {

                "CASHOUT_NOT_PERMITTED" -> CashoutResult(
                    cashoutState = CASHOUT_NOT_PERMITTED,
                    cashoutedValue = "",
                    cashoutExceptedValue = ""
                )

                "INVALID_CASHOUT_VALUE" -> CashoutResult(
                    cashoutState = CASHOUT_INVALID_VALUE,
                    cashoutedValue = "",
                    cashoutExceptedValue = expectedCashoutValue ?: ""
                )

                "SOCKET_FAIL" -> throw SocketException.SocketError(Throwable("SOCKET_FAIL"))

                else -> CashoutResult(
                    cashoutState = CASHOUT_ERROR,
                    cashoutedValue = "",
                    cashoutExceptedValue = ""
                )
            }

            else -> CashoutResult(
                cashoutState = CASHOUT_ERROR,
                cashoutedValue = "",
                cashoutExceptedValue = ""
            )
        }
    }
}
