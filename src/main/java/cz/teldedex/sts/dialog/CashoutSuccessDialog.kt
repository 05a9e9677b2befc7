/*
 * Shows a bottom sheet confirming a cashout or deposit. open puts the value, ticket number and
 * deposit flag into the fragment arguments. After the view is created, onViewCreated reads them
 * back and passes them to populateView, which binds the value and flag and attaches click handlers
 * to the root view. onCreateDialog clears the sheet container's background once the sheet is
 * shown.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.DialogCashoutSuccessBinding
import cz.teldedex.sts.fragment.MyAccountFragment

class CashoutSuccessDialog : SecuredBottomSheetDialogFragment() {

    companion object {
        private const val TICKET_NUMBER = "ticket.number"
        private const val CASHOUT_VALUE = "cashout.value"
        private const val IS_DEPOSIT = "is.deposit"

        /**
         * Keeping the values in arguments lets the fragment rebuild them if the system recreates
         * it.
         */
        fun open(
            cashoutValue: String,
            ticketNumber: String,
            manager: FragmentManager,
            isDeposit: Boolean
        ) {
            val dialog = CashoutSuccessDialog()
            dialog.arguments = bundleOf(
                TICKET_NUMBER to ticketNumber,
                CASHOUT_VALUE to cashoutValue,
                IS_DEPOSIT to isDeposit,
            )
            dialog.show(manager, CashoutSuccessDialog::class.qualifiedName)
        }
    }

    private var binding: DialogCashoutSuccessBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.SheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCashoutSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is populated if the binding or a string argument is missing. getBoolean yields
        // false for an absent key, so isDeposit is null only when the arguments themselves are
        // null.
        val dialogBinding = binding ?: return
        val cashoutValue = arguments?.getString(CASHOUT_VALUE) ?: return
        val ticketNumber = arguments?.getString(TICKET_NUMBER) ?: return
        val isDeposit = arguments?.getBoolean(IS_DEPOSIT) ?: return
        populateView(
            binding = dialogBinding,
            cashoutValue = cashoutValue,
            ticketNumber = ticketNumber,
            isDeposit = isDeposit,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .apply {
                // The material bottom sheet container is looked up only once the dialog is
                // showing. Making it transparent lets the layout's own background and shape show
                // through.
                setOnShowListener {
                    this@CashoutSuccessDialog.dialog?.findViewById<FrameLayout>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )?.setBackgroundResource(
                        android.R.color.transparent
                    )
                }
            }
    }


    private fun populateView(
        binding: DialogCashoutSuccessBinding,
        cashoutValue: String,
        ticketNumber: String,
        isDeposit: Boolean,
    ) {
        binding.root.apply {
            this.isDeposit = isDeposit
            onCloseClick = ::closeDialog
            this.cashoutValue = cashoutValue
            // Redirecting opens MyAccountFragment with 1 as its argument, then dismisses the
            // sheet.
            onRedirectClick = {
                App.screen.contentOpen(MyAccountFragment::class.java, 1)
                dismiss()
            }
        }
    }

    private fun closeDialog() {
        // An exception thrown by dismiss is swallowed here, so a close tap does not propagate it.
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }
}
