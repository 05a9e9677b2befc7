/*
 * Shows one error dialog at a time with a header and text, tracked through a companion-held
 * instance. open does nothing while an instance is held. Otherwise it creates and fills the
 * dialog, shows it and logs a tracking event. close dismisses the dialog and clears the reference,
 * and the dismiss listener calls close so any dismissal frees the slot.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import cz.teldedex.sts.App
import cz.teldedex.sts.databinding.CustombetErrorDialogBinding

class CustombetErrorDialog(
    context: Context
) : Dialog(context) {
    companion object {
        private var self: CustombetErrorDialog? = null
        fun open(header: String, text: String) {
            if (self == null) {
                val d = CustombetErrorDialog(App.screen)
                self = d
                d.setValuesForDialog(header, text)
                d.show()
                App.bsLib.tracking.logEvent(
                    "bet_builder_dialogguide_view",
                    App.bsLib.tracking.userParams.apply {
                        put("event", "bet_builder_dialogguide_view")
                        // Only the first 100 characters of the text are logged. For example, a
                        // 250-character message is sent cut down to 100.
                        put("event_details", text.take(100))
                    }
                )
            }
        }

        /**
         * Resolves both string resources through App.context, then delegates to the String
         * overload.
         */
        fun open(header: Int, text: Int) {
            val h = App.context.getString(header)
            val t = App.context.getString(text)
            open(h, t)
        }

        fun close() {
            self?.dismiss()
            self = null
        }
    }

    /**
     * Because the binding is lazy, setValuesForDialog can fill it before show triggers onCreate,
     * and onCreate then reuses the same views.
     */
    private val binding by lazy {
        CustombetErrorDialogBinding.inflate(LayoutInflater.from(context))
    }

    private val dismissListener = DialogInterface.OnDismissListener {
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        setOnDismissListener(dismissListener)
        binding.ok.setOnClickListener {
            close()
        }
    }

    private fun setValuesForDialog(
        header: String,
        text: String
    ) {
        binding.header.text = header
        binding.text.text = text
    }
}
