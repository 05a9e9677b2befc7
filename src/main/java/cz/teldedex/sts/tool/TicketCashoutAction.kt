/*
 * Starts a ticket cashout and collects its result flow, turning each response into a CashoutResult
 * that TicketTool.processResult passes on to onPerform. On success the response value is used
 * directly. On an error that carries a uuid, the action queries the cashout info and reports the
 * result only once that lookup is no longer in progress.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess

import cz.teldedex.sts.App

class TicketCashoutAction(
    private val ticketNumber: String,
    private val cashoutValue: String,
    private val toleration: Boolean,
    private val onPerform: (TicketTool.CashoutResult) -> Unit,
) {
    suspend operator fun invoke() {
        App.bsLib.client.ticketCashout(ticketNumber, cashoutValue, toleration)
            .commonFlow.collect { result ->
                when {

                    isSuccess(result) -> {
                        // A null value or a null from toResult both fall back to GenericFailure.
                        val cashoutResult = if (result.value != null) {
                            TicketTool.toResult(result.value!!, cashoutValue, ticketNumber)
                                ?: TicketTool.CashoutResult.GenericFailure
                        } else {
                            TicketTool.CashoutResult.GenericFailure
                        }

                        // The second argument is false here and true in the info-lookup branch
                        // below.
                        TicketTool.processResult(cashoutResult, false, onPerform)
                    }

                    isError(result) -> {
                        // An error without a uuid produces no callback at all.
                        result.uuid?.let { uuid ->
                            val localCashoutValue = cashoutValue
                            val localTicketNumber = ticketNumber
                            val processCashout = onPerform
                            val apiClient = App.bsLib.client

                            apiClient.ticketCashoutInfo(uuid).let { info ->
                                // The progress check is made on the info lookup response
                                if (!isProgress(info)) {

                                    val cashoutResult = if (info.value != null) {
                                        TicketTool.toResult(info.value!!, localCashoutValue, localTicketNumber)
                                            ?: TicketTool.CashoutResult.GenericFailure
                                    } else {
                                        TicketTool.CashoutResult.GenericFailure
                                    }

                                    TicketTool.processResult(cashoutResult, true, processCashout)
                                }
                            }
                        }
                    }
                }
            }
    }
}
