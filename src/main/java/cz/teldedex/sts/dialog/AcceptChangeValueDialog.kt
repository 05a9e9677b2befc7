/*
 * Provides a single shared confirmation dialog driven through its companion. open creates the
 * dialog only when none is held and shows it. The close button runs the stored Runnable and then
 * calls close, which dismisses the dialog and clears the shared reference.
 */
package cz.teldedex.sts.dialog

import android.view.LayoutInflater
import android.view.View
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.FullDialog
import cz.teldedex.sts.databinding.DialogAcceptModeBinding

class AcceptChangeValueDialog(
    var action: Runnable
) : FullDialog(), View.OnClickListener {
    companion object Factory {
        var dialog: AcceptChangeValueDialog? = null

        /**
         * While a dialog is held, its first action stays bound, and a later open only shows it
         * again.
         */
        fun open(action: Runnable) {
            if (dialog == null)
                dialog = AcceptChangeValueDialog(action)
            dialog!!.show()
        }

        fun close() {
            dialog?.dismiss()
            dialog = null
        }
    }


    /**
     * The binding is inflated from App.screen at construction, so the init block can set it as the
     * content view.
     */
    val binding = DialogAcceptModeBinding.inflate(LayoutInflater.from(App.screen))

    init {
        setContentView(binding.root)
    }

    override fun getLayoutId(): Int = R.layout.dialog_accept_mode
    override fun onCreateView() {
        binding.buttonClose.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.buttonClose -> {
                action.run()
                Factory.close()
            }
        }

    }
}
