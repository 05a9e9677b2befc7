package cz.teldedex.sts.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.App

class FastBetConfirmDialog : DialogFragment() {
    interface Listener {
        fun onContinue()
        fun onCancel()
    }

    private var composeView: ComposeView? = null

    var listener: Listener? = null

    // Cleared when the user continues, so dismissing does not report a cancel
    private var isCancel = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        composeView = ComposeView(App.screen)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checkbox reads and writes the same preference key that open() checks, so the two
        // must stay identical.
        composeView!!.setContent {
            ConfirmationDialogContent(
                onContinue = {
                    listener?.onContinue()
                    isCancel = false
                    dismiss()
                },
                onCancel = {
                    dismiss()
                },
                initialDontShowAgain = App.setting.loadBoolean("fastBetInfoDontShowAgain", false),
                onDontShowAgainChange = { checked ->
                    App.setting.saveBoolean("fastBetInfoDontShowAgain", checked)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width and a transparent window background, so only the Compose content shows.
        dialog?.window?.apply {
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    /**
     * Runs for every dismissal (button, back or outside touch), so all of these report onCancel
     * unless the user continued.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isCancel) {
            listener?.onCancel()
        }
    }

    companion object {
        private const val TAG = "FastBetInfoDialog"

        /**
         * When the saved preference is set, the dialog is skipped and the listener continues at
         * once, before this returns.
         */
        fun open(fragmentManager: FragmentManager, listener: Listener) {
            val dontShow = App.setting.loadBoolean("fastBetInfoDontShowAgain", false)
            if (dontShow) {
                listener.onContinue()
            } else {
                val dialog = FastBetConfirmDialog()
                dialog.listener = listener
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
