/*
 * Floating dialog with a login button that reports either onLoginClick or onDismiss to the
 * listener passed to show.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.DialogGeoRegistrationLockBinding

class RegistrationGeoLockDialog(context: Context) : Dialog(context, R.style.FloatingDialog) {
    interface DialogListener {
        fun onLoginClick()
        fun onDismiss()
    }

    private val binding by lazy { DialogGeoRegistrationLockBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // The title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    fun show(listener: DialogListener) {
        binding.loginButton.setOnClickListener {
            // The dismiss listener is removed first so a login click reports only onLoginClick and
            // not also onDismiss.
            setOnDismissListener(null)
            dismiss()
            listener.onLoginClick()
        }

        // Any other way of closing, such as a back press, reaches the caller as onDismiss.
        setOnDismissListener {
            listener.onDismiss()
        }

        show()
    }
}
