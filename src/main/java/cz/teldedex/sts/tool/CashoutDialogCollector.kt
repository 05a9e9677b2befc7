/*
 * Routes each cashout response from a flow into the given dialog: successful messages complete the
 * dialog's new cashout, and errors go to the shared fallback in TicketTool.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isSuccess
import com.selrevan.dto.BSCashoutWebSocketMessage

import cz.teldedex.sts.dialog.CouponCashoutDialog

import kotlinx.coroutines.flow.FlowCollector

class CashoutDialogCollector(
    private val cashoutDialog: CouponCashoutDialog
) : FlowCollector<Response<BSCashoutWebSocketMessage>> {

    override suspend fun emit(value: Response<BSCashoutWebSocketMessage>) {
        // A response that passes neither check is dropped without touching the dialog.
        when {

            isSuccess(value) -> {
                cashoutDialog.finishNewCashout(value.value)
            }

            isError(value) -> {
                TicketTool.cashoutFallBack(value, cashoutDialog)
            }
        }
    }
}
