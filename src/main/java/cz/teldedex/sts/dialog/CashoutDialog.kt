/*
 * Shows a bottom sheet that lets the user cash out one ticket, and tells a caller-supplied
 * listener when the value changes, the sheet closes or the ticket is finished. The static open
 * call builds a CashoutDefinition from the ticket and stores it in a field before showing the
 * sheet. Each onResume fetches the current value, updates the view and listener, and writes the
 * definition back. A cashout click sends the request and then either shows the corrected value,
 * hands off to the success dialog, or disables cashout.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.selrevan.entity.BSBet
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.DialogCashoutBinding
import cz.teldedex.sts.gui.cashout.CashoutWrapper.CashoutDefinition
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.tool.tracking.OldTrackTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashoutDialog : SecuredBottomSheetDialogFragment() {

    companion object {
        /**
         * Milliseconds a refresh notice waits when delayed; switchToSuccess waits twice this, 1000
         * ms, before calling finish.
         */
        private const val LISTENER_DELAY = 500L

        /**
         * The definition, listener and delay flag live only in fields set here, so an instance
         * created any other way reaches onResume with a null definition and is handled as
         * unavailable.
         */
        fun open(ticket: TicketItem, manager: FragmentManager, delayedRefresh: Boolean, listener: CouponCashoutDialog.Listener?) {
            CashoutDialog()
                .also {
                    OldTrackTool.sendEvent("TV \u2013 Przycisk \u201eCash-out\u201d", "")
                }
                .apply {
                    definition = toDefinition(ticket)
                    this.listener = listener
                    this.delayListenerRefresh = delayedRefresh
                }
                .show(manager, CashoutDialog::class.qualifiedName)
        }
    }

    private var binding: DialogCashoutBinding? = null
    /**
     * Replaced by refreshCashoutValue with a copy holding the freshly fetched value.
     */
    private var definition: CashoutDefinition? = null
    private var listener: CouponCashoutDialog.Listener? = null
    /**
     * Set on the first refreshCashoutValue so that only later refreshes can be delayed.
     */
    private var valueRefreshed: Boolean = false
    private var delayListenerRefresh: Boolean = false

    private fun toDefinition(ticket: TicketItem): CashoutDefinition {
        return CashoutDefinition(
            cashoutValue = ticket.cashoutValue,
            ticketId = ticket.ticketID,
            isDeposit = ticket.bsTicket.creditSource == BSBet.CreditSource.DEPOSIT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCashoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        populateView(binding)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                setOnShowListener {
                    //fix background for sheet dialog
                    dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
                }
                // Runs on every dismissal, including the one in switchToSuccess, so closed() also
                // fires after a successful cashout.
                setOnDismissListener {
                    listener?.closed()
                }
            }
    }

    private fun populateView(binding: DialogCashoutBinding) = binding.root.apply {
        setOnCloseClick {
            closeDialog()
        }
        setOnCashoutClick(::triggerCashout)
        // Shows the value passed to open without animation; onResume replaces it with the fetched
        // value.
        updateDefinition(definition, animate = false)
    }

    private fun closeDialog() {
        // Any exception from dismiss is swallowed, so a close click never crashes the sheet.
        try {
            dismiss()
        } catch (e: Exception) {
            //noop
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet always refetches the value.
        refreshCashoutValue()
    }

    private fun refreshCashoutValue() {
        val firstRefresh = !this.valueRefreshed
        this.valueRefreshed = true
        val definition = this.definition
        // With no definition there is no ticket to query, so cashout is disabled and the listener
        // is told to finish.
        if (definition == null) {
            binding?.root?.setCashoutAvailable(available = false)
            listener?.finish(true)
            return
        }
        lifecycleScope.launch {
            val newValue = TicketTool.fetchCurrentCashoutValue(definition.ticketId)
            withContext(Dispatchers.Main) {
                // Availability is set before the blank check, so an empty response still disables
                // the button.
                binding?.root?.setCashoutAvailable(TicketTool.run { newValue.isViableCashoutValue() })
                // A null or blank value ends the flow and leaves the stored definition unchanged.
                if (newValue.isNullOrBlank()) {
                    listener?.finish(true)
                    return@withContext
                }
                if (newValue != definition.cashoutValue) {
                    if (App.data.appInfo.allowedMyBetsDb) {
                        App.bsLib.client.setNewCashoutValue(definition.ticketId, newValue)
                    }
                    // The first refresh notifies at once; later ones wait LISTENER_DELAY only if
                    // open was called with delayedRefresh, for example a resume from the
                    // background with delayedRefresh true notifies after 500 ms.
                    refreshListener(newValue, withDelay = !firstRefresh && delayListenerRefresh)
                }
                // The definition is replaced even when the value is unchanged.
                val updatedDefinition = definition.copy(
                    cashoutValue = newValue
                )
                this@CashoutDialog.definition = updatedDefinition
                binding?.root?.updateDefinition(updatedDefinition, animate = false)
            }
        }
    }

    private fun triggerCashout(definition: CashoutDefinition, acceptChanges: Boolean) {
        // Also makes the sheet non-cancelable until the result callback runs.
        toggleUIProgress(inProgress = true)
        OldTrackTool.sendEvent(
            "Cashout",
            if (acceptChanges) "StartAcceptALl" else "Start",
            definition.ticketId
        )
        TicketTool.ticketCashout(definition.ticketId, definition.cashoutValue, acceptChanges) { result ->
            toggleUIProgress(false)
            when (result) {
                is TicketTool.CashoutResult.InvalidValue -> {
                    OldTrackTool.sendEvent(
                        "Cashout",
                        "FailValueChanged",
                        definition.ticketId
                    )
                    // Only the view gets the expected value here; the definition field keeps the
                    // old one until the next refresh.
                    binding?.root?.updateDefinition(
                        definition.copy(cashoutValue = result.expectedValue),
                        animate = true
                    )
                    // The listener hears of the corrected value without delay.
                    refreshListener(result.expectedValue, withDelay = false)
                }
                is TicketTool.CashoutResult.Success -> {
                    switchToSuccess(result.finalValue, result.ticketNumber, definition.isDeposit)
                }
                else -> {
                    OldTrackTool.sendEvent(
                        "Cashout",
                        "FailResonUnknown",
                        definition.ticketId
                    )
                    // Any other result leaves cashout disabled, with no retry path in this class.
                    binding?.root?.setCashoutAvailable(available = false)
                }
            }
        }
    }

    private fun refreshListener(newValue: String, withDelay: Boolean) {
        if (withDelay) {
            // lifecycleScope cancels this delayed notice if the fragment is destroyed before it
            // fires.
            lifecycleScope.launch {
                delay(LISTENER_DELAY)
                withContext(Dispatchers.Main) {
                    listener?.refreshValue(newValue)
                }
            }
        } else {
            listener?.refreshValue(newValue)
        }
    }

    private fun switchToSuccess(finalValue: String, ticketNumber: String, isDeposit: Boolean) {
        OldTrackTool.sendEvent(
            "Cashout",
            "Success",
            ticketNumber
        )
        // MainScope is not tied to the fragment, so finish still fires about 1000 ms after this
        // sheet is dismissed.
        MainScope().launch {
            delay(LISTENER_DELAY * 2)
            withContext(Dispatchers.Main) {
                listener?.finish(true)
            }
        }
        HapticTool.cashoutPerformed()
        // Dismissing first triggers closed() on the listener before the success dialog is opened.
        dismiss()
        // Without a fragment manager, the success dialog is skipped but the scheduled finish call
        // still runs.
        val manager = fragmentManager ?: return
        CashoutSuccessDialog.open(finalValue, ticketNumber, manager, isDeposit)
    }

    private fun toggleUIProgress(inProgress: Boolean) {
        binding?.root?.toggleUIProgress(inProgress)
        // Blocks dismissal by back or outside tap while a request is pending.
        isCancelable = !inProgress
    }

}
