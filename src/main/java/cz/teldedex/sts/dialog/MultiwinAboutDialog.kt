/*
 * Shows a bottom sheet whose root view exposes two callbacks: one opens the regulations PDF and
 * the other closes the sheet. The binding is stored in onCreateView and used in onViewCreated to
 * set those callbacks. open() attaches a caller's onClose callback, which onDismiss runs whenever
 * the sheet is dismissed.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.DialogMultiwinAboutBinding

class MultiwinAboutDialog : SecuredBottomSheetDialogFragment() {

    private var binding: DialogMultiwinAboutBinding? = null

    /**
     * Set only by open(). A fragment that the system recreates gets this default no-op instead.
     */
    private var onClose: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogMultiwinAboutBinding.inflate(inflater, container, false).also { viewBinding ->
            binding = viewBinding
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is missing, the callbacks are simply not set.
        val viewBinding = binding ?: return
        populateView(viewBinding)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener runs once the sheet is shown and looks up the material bottom sheet
        // container through the fragment's dialog.
        return super.onCreateDialog(savedInstanceState).apply {
            // makes the bottom sheet background transparent
            setOnShowListener { dialog ->
                this@MultiwinAboutDialog.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    private fun populateView(binding: DialogMultiwinAboutBinding) {
        binding.root.apply {
            onRegulationsClick = {
                OpenPdfDialog.open(this@MultiwinAboutDialog.context,
                    LINK_PDF_REGULATIONS, OpenPdfDialog.Mode.TicketCreator(null)
                )
            }
            onButtonClick = {
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        // Any exception from dismiss() is swallowed, so a late button tap leaves the sheet as it
        // is instead of crashing.
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Dismissal by swipe or by an outside tap also triggers onClose, not only the button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }

    companion object {
        private const val LINK_PDF_REGULATIONS =
            "https://files.example/regulations/regulations-multiwin.pdf"

        /**
         * The qualified class name is used as the fragment tag.
         */
        fun open(manager: FragmentManager, onClose: () -> Unit = {}) {
            MultiwinAboutDialog().also {
                it.onClose = onClose
            }
                .show(manager, MultiwinAboutDialog::class.qualifiedName)
        }
    }
}
