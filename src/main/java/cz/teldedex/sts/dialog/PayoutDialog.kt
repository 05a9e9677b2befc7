/*
 * Shows the withdrawal web page in a slide dialog, with the client's JWT token in its URL. The
 * page can ask to open help or to close the dialog through postMessage. open waits for a topmost
 * AuthFragment to leave, the same way PayWallDialog does. Unlike PayWallDialog, it shows the
 * dialog without checking for a local login.
 */
package cz.teldedex.sts.dialog

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentManager
import com.selrevan.acquisition.client.gui.pin.AuthFragment
import cz.teldedex.sts.App
import cz.teldedex.sts.base.BasePaySlideDialog
import timber.log.Timber

class PayoutDialog : BasePaySlideDialog() {

    /**
     * Rebuilt on every read and stored in loadedUrl. The full link, token included, is written to
     * the info log.
     */
    override val targetUrl: String
        get() {
            loadedUrl = App.data.appInfo.links.withdrawals.getLink(App.data.clientInfo.jwt_token)
            Timber.i(loadedUrl)
            return loadedUrl
        }

    /**
     * The page's script reaches this object as appInterface. postMessage runs on a WebView
     * background thread, so UI work is posted through App.runOnUiThread. Every message is logged,
     * but only help and close are acted on.
     */
    class WebAppInterface(
        var pDialog: PayoutDialog
    ) {
        @JavascriptInterface
        fun postMessage(message: String) {
            Timber.i("POST_MESSAGE: $message")
            when(message) {
                "helpEvent" -> App.runOnUiThread({ HelpOnlineDialog.open() })
                "closePaywall", "closePaymentModal" -> {
                    App.runOnUiThread({ pDialog.dismiss() })
                }
            }
        }
    }

    override fun initWebView() {
        super.initWebView()
        binding.newSlideDialogNewpaywallWebview.addJavascriptInterface(
            WebAppInterface(this),
            "appInterface"
        )
    }

    companion object {
        fun open(fragmentManager: FragmentManager) {
            // if AuthFragment is still on top, wait until it closes and then start PayoutDialog
            val list = fragmentManager.fragments
            if (list.lastOrNull() is AuthFragment) {
                Timber.d("[LOGIN] Fragment AuthFragment is on top ")
                // One-shot listener: it removes itself once AuthFragment is no longer the topmost
                // fragment, then opens the dialog.
                fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        Timber.d("[LOGIN] onBackStackChanged")
                        val list = fragmentManager.fragments
                        if (list.lastOrNull() !is AuthFragment) {
                            Timber.d("[LOGIN] Fragment AuthFragment is not on top : run now")
                            fragmentManager.removeOnBackStackChangedListener(this)
                            openSecured(fragmentManager)
                        }
                    }
                })
            } else {
                Timber.d("[LOGIN] Fragment AuthFragment is not on top : run immediately")
                openSecured(fragmentManager)
            }
        }

        /**
         * The dialog is tagged with its class's qualified name.
         */
        private fun openSecured(fragmentManager: FragmentManager) {
            PayoutDialog().show(fragmentManager, PayoutDialog::class.qualifiedName)
        }
    }
}
