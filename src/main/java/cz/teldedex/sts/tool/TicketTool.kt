/*
 * Runs ticket-related server work for the app's screens and dialogs: hiding drafts, loading ticket
 * details and lists, refreshing and executing cashouts, loading financial operations and checking
 * the last winnings. Most entry points launch a coroutine in this object's IO scope, call
 * App.bsLib.client, and pass the outcome back to a fragment, holder, dialog, listener or callback,
 * mostly through App.runOnUiThread. A cashout first reads the server's websocket flow. When that
 * flow gives no success, it asks for the cashout state by uuid. Either answer becomes a
 * CashoutResult, and the stored cashout value is updated when App.data.appInfo.allowedMyBetsDb
 * allows it.
 */
package cz.teldedex.sts.tool

import android.os.Build
import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess
import com.selrevan.dto.BSCashoutWebSocketMessage
import com.selrevan.dto.BSTicketCashoutInfo
import com.selrevan.entity.BSOdd
import com.selrevan.entity.BSTicket
import com.selrevan.tool.castToDecimal
import cz.teldedex.lib.Func
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.lib.model.TicketInfo
import cz.teldedex.lib.base.EntityList
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.activity.KMPSettings
import cz.teldedex.sts.dialog.CouponCashoutDialog
import cz.teldedex.sts.fragment.ECouponFragment
import cz.teldedex.sts.fragment.FinancialOperationFragment
import cz.teldedex.sts.fragment.TicketDetailNewFragment
import cz.teldedex.sts.holder.MyAccountPanelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Hashtable
import kotlin.coroutines.CoroutineContext

object TicketTool : CoroutineScope {
    /**
     * Outcome handed to the callback form of ticketCashout. TooLowOdds extends InvalidValue with
     * an empty expectedValue, so any `is InvalidValue` check also matches it.
     */
    sealed class CashoutResult {
        class Success(val finalValue: String, val ticketNumber: String) : CashoutResult()
        open class InvalidValue(val expectedValue: String, val ticketNumber: String) : CashoutResult()
        class TooLowOdds(ticketNumber: String) : InvalidValue("", ticketNumber)
        object GenericFailure : CashoutResult()
    }

    /**
     * Carries a ticket number together with the screen source it was opened from, and is handed to
     * TicketDetailNewFragment in place of a bare number.
     */
    internal data class TicketSourceInfo(val number: String, val source: String)

    /**
     * Receives the loaded ticket, or null when loading failed.
    */
    interface LoadTicketDetailListener {
        fun finish(ticket: BSTicket?)
    }

    /**
     * The getter builds a new Job on every access, so coroutines launched here share no parent Job
     * and cannot be cancelled as a group through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    @JvmStatic
    fun removeDraftTicket(ticketNumber: String) {
        // Fire-and-forget: the fragment is not notified whether the server call succeeded.
        launch(Dispatchers.IO) {
            App.bsLib.client.ticketHideDraft(ticketNumber)
        }
    }

    @JvmStatic
    fun removeAllDraftsTickets(pFragment: ECouponFragment) {
        // The fragment hears back on the UI thread, through finishClearTickets on success or
        // failClearTickets when the call throws.
        launch(Dispatchers.IO) {
            try {
                App.bsLib.client.ticketHideAllDrafts()
                App.runOnUiThread { pFragment.finishClearTickets() }
            } catch (e: Exception) {
                App.runOnUiThread {
                    pFragment.failClearTickets()
                    Timber.e(e)
                }
            }
        }
    }

    @JvmStatic
    fun openTicketDetail(pData: Any, pSource: String = "") {
        // Picks what the detail fragment receives. A TicketInfo yields its ticketId, and a
        // TicketItem yields its bsTicket, or its ticketID when bsTicket is null. For example,
        // ("123", "push") becomes TicketSourceInfo("123", "push"), while ("123") with no source is
        // passed on as the plain string.
        var data = pData

        if (pData is TicketInfo) {
            data = pData.ticketId
        } else if (pData is TicketItem) {
            data = pData.bsTicket ?: pData.ticketID
        } else if (pSource.isNotBlank() && pData is String) {
            data = TicketSourceInfo(pData, pSource)
        }

        App.screen.contentAdd(TicketDetailNewFragment::class.java, data)
    }

    @JvmStatic
    fun loadTicketDetail(number: String, listener: LoadTicketDetailListener) {
        // The listener runs on the IO thread, not the UI thread. A progress response gets no call
        // at all, so the listener only hears about success or error.
        launch(Dispatchers.IO) {
            val response = App.bsLib.client.getTicketDetail(number)

            if (response.isSuccess()) {
                listener.finish(response.value)
            } else if (response.isError()) {
                listener.finish(null)
            }
        }
    }

    @JvmStatic
    fun getOddItem(odd: BSOdd): OddItem? {
        // Returns null when Func.isNoEmpty rejects the odd id, or when the match id is found in
        // neither the prem nor the live match store. Prem is searched first, so it wins when both
        // stores hold the match.
        if (Func.isNoEmpty(odd.id)) {
            var match = LibMain.server.prem.selectMatch(odd.oppty.match.id)

            if (null == match) {
                match = LibMain.server.live.selectMatch(odd.oppty.match.id)
            }

            if (null != match) {
                val itemOdd = OddItem.create(odd.id)
                itemOdd.valueText = odd.nameShort
                itemOdd.longText = odd.nameLong
                itemOdd.name = odd.getName()
                itemOdd.value = odd.value
                // A fresh OpptyItem is built from the odd's own oppty name and id, and the match
                // from the local store is attached to it.
                itemOdd.oppty = OpptyItem()
                (itemOdd.oppty as OpptyItem).name = odd.oppty.name
                (itemOdd.oppty as OpptyItem).id = odd.oppty.id
                itemOdd.oppty.match = match

                return itemOdd
            }
        }

        return null
    }

    @JvmStatic
    fun loadTicketDetail(number: String, pFragment: TicketDetailNewFragment) {
        // All three outcomes reach the fragment on the UI thread, and progress and error responses
        // are also logged.
        launch(Dispatchers.IO) {
            val response = App.bsLib.client.getTicketDetail(number)

            if (response.isProgress()) {
                App.runOnUiThread {
                    pFragment.loadDetailProgress()
                    Timber.e(response.toString())
                }
            } else if (response.isSuccess()) {
                App.runOnUiThread { pFragment.loadDetailFinish(response.value) }
            } else if (response.isError()) {
                App.runOnUiThread {
                    pFragment.loadDetailFail()
                    Timber.e(response.toString())
                }
            }
        }
    }

    @JvmStatic
    fun loadDraftsTicketList(pFragment: ECouponFragment?, draftsTicketsId: String, pHolder: MyAccountPanelHolder?) {
        // The holder is put into its progress state before the request starts. A later progress
        // response updates only the fragment.
        if (pHolder != null) {
            App.runOnUiThread(pHolder::loadTicketListProgress)
        }

        launch(Dispatchers.IO) {
            // The server call takes a comma-separated id list, so for example "a;b;c" is sent as
            // "a,b,c".
            val finalDraftsTicketsId = draftsTicketsId.replace(";", ",")
            val response = App.bsLib.client.getTicketsDrafts(finalDraftsTicketsId)

            if (response.isProgress()) {
                App.runOnUiThread {
                    pFragment?.loadDraftsTicketListProgress()
                    Timber.e(response.toString())
                }
            } else if (response.isSuccess()) {
                App.runOnUiThread {
                    pFragment?.loadDraftsTicketListFinish(response.value)
                    pHolder?.loadEcouponsFinish(response.value)
                }
            } else if (response.isError()) {
                App.runOnUiThread {
                    pFragment?.loadDraftsTicketListFail()
                    pHolder?.loadTicketListFail()
                    Timber.e(response.toString())
                }
            }
        }
    }

    @JvmStatic
    fun loadTicketList(pHolder: MyAccountPanelHolder, isResolved: Boolean, pPage: Int, activeUpdate: Boolean) {
        // The progress state is shown first. A progress response below is only logged, so the
        // holder stays in that state until success or error arrives.
        App.runOnUiThread(pHolder::loadTicketListProgress)

        launch(Dispatchers.IO) {
            // Four sources are chosen from two flags. isResolved selects active or settled
            // tickets, and allowedMyBetsDb selects the database-backed call or the one without the
            // database. activeUpdate is used only for active tickets loaded through the database.
            val response = if (!isResolved) {
                if (App.data.appInfo.allowedMyBetsDb) {
                    App.bsLib.client.getTicketsActive(activeUpdate, pPage)
                } else {
                    App.bsLib.client.getTicketsActiveWithoutDb(pPage)
                }
            } else {
                if (!App.data.appInfo.allowedMyBetsDb) {
                    App.bsLib.client.getTicketsSettledWithoutDb(pPage)
                } else {
                    App.bsLib.client.getTicketsSettledFromDB(pPage)
                }
            }

            Timber.d("Response is $response")

            if (response.isProgress()) {
                Timber.e(response.toString())
            } else if (response.isSuccess()) {
                // A missing value or a missing ticket list is shown as an empty list rather than
                // as a failure.
                parseDataAndDisplay(pHolder, response.value?.ticket ?: emptyList(), isResolved)
            } else if (response.isError()) {
                App.runOnUiThread {
                    pHolder.loadTicketListFail()
                    Timber.e(response.toString())
                }
            }
        }
    }

    /**
     * Converts each BSTicket into a TicketItem through transformBsTicket in a separate IO
     * coroutine, then gives the whole list to the holder on the UI thread along with the same
     * isResolved flag.
     */
    private fun parseDataAndDisplay(pHolder: MyAccountPanelHolder, pListTicket: List<BSTicket>, isResolved: Boolean) {
        launch(Dispatchers.IO) {
            val list = EntityList<TicketItem>()
            pListTicket.forEach { list.add(TicketItem().apply { transformBsTicket(it) }) }
            App.runOnUiThread { pHolder.loadTicketListFinish(list, isResolved) }
        }
    }

    @JvmStatic
    fun loadTestActiveList(pTool: TestingTool, withoutDb: Boolean, delay: Int) {
        launch(Dispatchers.IO) {
            // The delay is in seconds, so 3 waits 3000 ms before the request is sent.
            delay((delay * 1000).toLong())

            // The list without the database is used when asked for, and also on devices below
            // Android O (API 26). Success calls pTool on the IO thread, while failure is posted to
            // the UI thread.
            val response = if (withoutDb || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                App.bsLib.client.getTicketsActiveWithoutDb(1)
            } else {
                App.bsLib.client.getTicketsActive(true, 1)
            }

            if (response.isSuccess()) {
                pTool.loadTicketListFinish(response.value?.ticket ?: emptyList())
            } else if (response.isError()) {
                App.runOnUiThread {
                    pTool.loadTicketListFail()
                    Timber.e(response.toString())
                }
            }
        }
    }

    @JvmStatic
    fun updateCashoutValueInDb(dialog: CouponCashoutDialog, ticketNumber: String, cashoutValue: String, isSucced: Boolean) {
        launch(Dispatchers.IO) {
            val response = App.bsLib.client.setNewCashoutValue(ticketNumber, cashoutValue)

            // The dialog is finished from the IO thread whatever the server replied. The failure
            // view is added only when the caller passes isSucced as false.
            dialog.finishCashout()
            if (!isSucced) {
                dialog.showFailCashout()
            }
        }
    }

    @JvmStatic
    fun updateCashoutCalculation(tickets: Hashtable<String, TicketItem>, refresh: Runnable) {
        // An empty table does nothing, not even the refresh. The table keys are the ticket ids
        // sent for calculation.
        if (tickets.isNotEmpty()) {
            launch(Dispatchers.IO) {
                val ids = tickets.keys.toTypedArray()
                val cashout = App.bsLib.client.getCashoutCalculation(ids)
                // When the calculation has no ticket list, the coroutine ends without storing
                // anything or calling refresh.
                val cashoutTickets = cashout.tickets ?: return@launch

                cashoutTickets.forEach {
                    // Missing numbers or values are stored as empty strings rather than skipped.
                    App.bsLib.client.setNewCashoutValue(it.ticketNumber ?: "", it.cashout?.valueBrutto ?: "")
                }

                launch(Dispatchers.Main) {
                    // Each calculated ticket is matched to the first TicketItem whose bsTicket
                    // number is equal, with null numbers compared as "". refresh runs even when
                    // nothing matched.
                    for (ticketStruct in cashoutTickets) {
                        for (ticketItem in tickets.values) {
                            if ((ticketItem.bsTicket?.number ?: "") == (ticketStruct.ticketNumber ?: "")) {
                                ticketItem.setCashout(App.bsLib.client, ticketStruct.cashout?.valueBrutto)
                                break
                            }
                        }
                    }

                    refresh.run()
                }
            }
        }
    }

    @JvmStatic
    fun updateCashoutCalculation(ticketItem: BSTicket, refresh: Runnable) {
        launch(Dispatchers.IO) {
            val ids = arrayOf(ticketItem.number)
            val cashout = App.bsLib.client.getCashoutCalculation(ids)
            val cashoutTickets = cashout.tickets ?: return@launch

            cashoutTickets.forEach {
                App.bsLib.client.setNewCashoutValue(it.ticketNumber ?: "", it.cashout?.valueBrutto ?: "")
            }

            launch(Dispatchers.Main) {
                for (ticketStruct in cashoutTickets) {
                    if ((ticketItem.number ?: "") == (ticketStruct.ticketNumber ?: "")) {
                        // The cashout is copied with the new value and permitted set to true. A
                        // ticket whose cashout is null keeps it null, because of the safe call. A
                        // value that is missing becomes "" before castToDecimal(0.0).
                        ticketItem.cashout = ticketItem.cashout?.copy(
                            value = (ticketStruct.cashout?.valueBrutto ?: "").castToDecimal(0.0),
                            permitted = true
                        )
                        break
                    }
                }

                refresh.run()
            }
        }
    }

    @JvmStatic
    fun performCashoutInDb(ticketNumber: String, cashoutValue: String) {
        // Does nothing unless the database-backed bets feature is allowed. processResult relies on
        // this check for fallback successes.
        if (App.data.appInfo.allowedMyBetsDb) {
            launch(Dispatchers.IO) {
                App.bsLib.client.performCashoutInDb(ticketNumber, cashoutValue)
            }
        }
    }

    @Deprecated("kept as-is for old cashout UI, use fetchCurrentCashoutValue instead")
    @JvmStatic
    fun updateCashout(ticketNumber: String, cashoutDialog: CouponCashoutDialog) {
        launch(Dispatchers.IO) {
            // The dialog is called from the IO thread. A progress response is ignored, a success
            // passes the value as a string or "", and an error only finishes the dialog.
            val response = App.bsLib.client.getTicketDetail(ticketNumber)

            if (response.isProgress()) {

            } else if (response.isSuccess()) {
                cashoutDialog.finishRefreshCashout(
                    response.value?.cashout?.value?.toString() ?: ""
                )
            } else if (response.isError()) {
                cashoutDialog.finishCashout()
            }
        }
    }

    /**
     * Returns null for a non-success response, a missing cashout value or any exception. Since it
     * switches to IO itself, callers may use any dispatcher.
     */
    suspend fun fetchCurrentCashoutValue(ticketNumber: String): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = App.bsLib.client.getTicketDetail(ticketNumber)
            if (response.isSuccess()) {
                response.value?.cashout?.value?.toString()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Accepts only non-blank strings whose castToDecimal(0.0) value is at least 1.0. For example,
     * null, " " and "0.5" give false, and "12.30" gives true.
     */
    fun String?.isViableCashoutValue() = this != null && this.isNotBlank() && this.castToDecimal(0.0) >= 1.0

    @Deprecated("kept as-is for old cashout UI, use ticketCashout with callback instead")
    @JvmStatic
    fun ticketCashout(ticketNumber: String, cashoutValue: String, toleration: Boolean, cashoutDialog: CouponCashoutDialog) {
        // The dialog is called on the scope's IO thread for every emission. Success finishes it,
        // and error moves to the uuid-based fallback.
        launch {
            App.bsLib.client.ticketCashout(ticketNumber, cashoutValue, toleration).commonFlow.collect {
                if (it.isSuccess()) {
                    cashoutDialog.finishCashout()
                } else if (it.isError()) {
                    cashoutFallBack(it, cashoutDialog)
                }
            }
        }
    }

    @Deprecated("kept as-is for old cashout UI, use ticketCashout with callback instead")
    private suspend fun cashoutFallBack(response: Response<BSCashoutWebSocketMessage>, cashoutDialog: CouponCashoutDialog) {
        // Without a uuid the dialog gets no call. A progress answer is also dropped, and any other
        // answer passes its possibly null value to the dialog.
        val uuid = response.uuid ?: return
        val responseCashout = App.bsLib.client.ticketCashoutInfo(uuid)

        if (responseCashout.isProgress()) {

        } else {
            cashoutDialog.finishNewFallbackCashout(responseCashout.value)
        }
    }

    /**
     * onPerform is called on the scope's IO thread once per handled emission, so callers must move
     * to the UI thread themselves. Progress emissions are skipped.
     */
    fun ticketCashout(ticketNumber: String, cashoutValue: String, toleration: Boolean, onPerform: (CashoutResult) -> Unit) {
        launch {
            App.bsLib.client.ticketCashout(ticketNumber, cashoutValue, toleration).commonFlow.collect {
                if (it.isProgress()) {

                } else if (it.isSuccess()) {
                    processResult(
                        result = it.value?.toResult(cashoutValue, ticketNumber) ?: CashoutResult.GenericFailure,
                        isFallback = false,
                        onPerform = onPerform
                    )
                } else {
                    // Without a websocket result the cashout state is asked for by its uuid
                    val cashoutInfo = it.uuid?.let { uuid -> App.bsLib.client.ticketCashoutInfo(uuid) }
                    // A missing uuid, or a fallback answer with no result field, becomes
                    // GenericFailure. This path is flagged as a fallback so that a success is also
                    // recorded locally.
                    processResult(
                        result = cashoutInfo?.value?.toResult(cashoutValue, ticketNumber) ?: CashoutResult.GenericFailure,
                        isFallback = true,
                        onPerform = onPerform
                    )
                }
            }
        }
    }

    /**
     * A fallback success is written through performCashoutInDb, because the websocket success path
     * did not report it. An InvalidValue, and so also TooLowOdds with its empty expectedValue,
     * stores the expected value when the database feature is allowed, and then onPerform receives
     * the result.
     */
    private suspend fun processResult(result: CashoutResult, isFallback: Boolean, onPerform: (CashoutResult) -> Unit) {
        if (isFallback && result is CashoutResult.Success) {
            performCashoutInDb(result.ticketNumber, result.finalValue)
        }

        if (result is CashoutResult.InvalidValue) {
            if (App.data.appInfo.allowedMyBetsDb) {
                App.bsLib.client.setNewCashoutValue(result.ticketNumber, result.expectedValue)
            }
        }

        onPerform(result)
    }

    /**
     * Returns null only when data or data.result is missing. On "success", a blank or missing
     * amount falls back to originalValue, so amount "" with originalValue "150" gives
     * Success("150", ticket).
     */
    private fun BSCashoutWebSocketMessage.toResult(originalValue: String, ticketNumber: String): CashoutResult? {
        val result = this.data?.result ?: return null
        val expectedCashoutValue by lazy { this.data?.amount ?: "" }

        if (result == "success") {
            return CashoutResult.Success(this.data?.amount.takeIf { !it.isNullOrBlank() } ?: originalValue, ticketNumber)
        } else if (result == "error" && this.data?.error?.code == "INVALID_CASHOUT_VALUE" && expectedCashoutValue.isNotBlank()) {
            return CashoutResult.InvalidValue(expectedCashoutValue, ticketNumber)
        } else if (result == "error" && this.data?.error?.code == "CASHOUT_NOT_PERMITTED") {
            if (this.data?.error?.reason == "REASON_ODDS_IS_LOWER_THEN_MINIMUM") {
                return CashoutResult.TooLowOdds(ticketNumber)
            } else {
                return CashoutResult.GenericFailure
            }
        } else {
            return CashoutResult.GenericFailure
        }
    }

    /**
     * Applies the same mapping as the websocket version, but reads result, amount and errorValues
     * directly from the cashout info returned for the uuid.
     */
    private fun BSTicketCashoutInfo.toResult(originalValue: String, ticketNumber: String): CashoutResult? {
        val result = this.result ?: return null
        val expectedCashoutValue by lazy { this.amount ?: "" }

        if (result == "success") {
            return CashoutResult.Success(this.amount.takeIf { it.isNullOrBlank().not() } ?: originalValue, ticketNumber)
        } else if (result == "error" && this.errorValues?.code == "INVALID_CASHOUT_VALUE" && expectedCashoutValue.isNotBlank()) {
            return CashoutResult.InvalidValue(expectedCashoutValue, ticketNumber)
        } else if (result == "error" && this.errorValues?.code == "CASHOUT_NOT_PERMITTED") {
            if (this.errorValues?.reason == "REASON_ODDS_IS_LOWER_THEN_MINIMUM") {
                return CashoutResult.TooLowOdds(ticketNumber)
            } else {
                return CashoutResult.GenericFailure
            }
        } else {
            return CashoutResult.GenericFailure
        }
    }

    @JvmStatic
    fun linkedMatches() {
        launch(Dispatchers.IO) {
            // Fire-and-forget request whose result is not returned or reported here.
            App.bsLib.raw.linkedMatches()
        }
    }

    @JvmStatic
    fun getFinanceOperations(date: String, page: Int, pFragment: FinancialOperationFragment? = null) {
        launch(Dispatchers.IO) {
            // Pages hold 20 operations each. Every success or error emission of the flow is posted
            // to the UI thread, and with no fragment the flow is still collected but nothing is
            // shown.
            App.bsLib.client.getFinancialOperations(date, page, 20).flow.collect {
                if (it.isSuccess()) {
                    App.runOnUiThread { pFragment?.loadOperationFinish(it.value ?: emptyList(), page) }
                } else if (it.isError()) {
                    App.runOnUiThread { pFragment?.loadOperationsFail() }
                }
            }
        }
    }

    @JvmStatic
    fun checkLastWinnings() {
        // Runs only when the app info allows winning notifications and the user setting enables
        // them. Otherwise no request is made.
        if (App.data.appInfo.allowedWinningNotification && KMPSettings.isNotifyWinningsEnabled()) {
            launch {
                val response = withContext(Dispatchers.IO) {
                    App.bsLib.client.getLastWinnings()
                }

                if (!response.isSuccess()) {
                    return@launch
                }

                val lastValue = response.value ?: return@launch
                val sum = lastValue.lastSumWon ?: return@launch
                // Only a positive sum raises a notification. A failed response, a missing value or
                // sum, or a null formatted value ends the check silently.
                if (sum > 0) {
                    // Every "." in the formatted amount becomes ",", so "12.50" is shown as
                    // "12,50".
                    val value = Convert.prettyMoneyValue(sum, true)?.replace(".", ",") ?: return@launch

                    withContext(Dispatchers.Main) {
                        CheckLastWinningsNotification(value)()
                    }
                }
            }
        }
    }
}
