package cz.teldedex.sts.gui.customBet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.databinding.ComposeWrapperBinding
import timber.log.Timber

class ConflictOverwriteDialogWrapper : DialogFragment() {

    private var binding: ComposeWrapperBinding? = null
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog shown when the screen is made anew comes back as a new fragment: it takes the
        // shared slot and the callback of the one it replaces, so its buttons confirm and close it.
        if (savedInstanceState != null) {
            onConfirm = Companion.dialog?.onConfirm
            Companion.dialog = this
        }
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen width and its background is cleared, so only the composed
        // dialog's own shape shows.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeWrapperBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeWrapper?.setContent {
            ConflictOverwriteDialog(
                onConfirm = {
                    try {
                        // A failing confirm callback is logged, not rethrown, so close() still
                        // runs and confirm always dismisses the dialog.
                        onConfirm?.invoke()
                    } catch (t: Exception) {
                        Timber.e(t)
                    }
                    close()
                },
                onClose = { close() },
            )
        }
    }

    companion object {
        /**
         * One shared instance at a time. close() clears it, so the next open() builds a new
         * fragment.
         */
        private var dialog: ConflictOverwriteDialogWrapper? = null

        fun open(
            fragmentManager: FragmentManager,
            onConfirm: () -> Unit,
        ) {
            if (dialog == null) {
                dialog = ConflictOverwriteDialogWrapper()
            }
            // This is replaced on every open(), so only the latest caller's callback runs.
            dialog?.onConfirm = onConfirm
            val fr = dialog as Fragment
            // This stops the same fragment from being added twice when open() is called while it
            // is already showing.
            if (!fr.isAdded) {
                // The commit is allowed after state is saved. Such a dialog is lost on restore
                // instead of throwing. It runs at once, so a second open() sees the fragment added.
                fragmentManager.beginTransaction()
                    .add(fr, TAG)
                    .commitNowAllowingStateLoss()
            }
        }

        private const val TAG = "conflict.overwrite.dialog"

        fun close() {
            dialog?.dismissAllowingStateLoss()
            dialog = null
        }
    }
}
