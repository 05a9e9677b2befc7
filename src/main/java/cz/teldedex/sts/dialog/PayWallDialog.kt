/*
 * Shows the paywall web page in a slide dialog and connects it to the app. The page URL carries
 * the client's JWT token and credit. The page sends messages back through postMessage, which can
 * close the dialog, open help, refresh credit, push a fresh token into the page, or hand an
 * external payment link to PayWallExternalDialog. That child dialog reports back through
 * onExternalDialogClose or onExternalDialogCancel, and each fires an event in the page. open is
 * the entry point: it waits for a topmost AuthFragment to leave and shows login instead when the
 * client is not logged on locally.
 */
package cz.teldedex.sts.dialog

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.selrevan.acquisition.client.gui.pin.AuthFragment
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.sts.App
import cz.teldedex.sts.base.BasePaySlideDialog
import cz.teldedex.sts.fragment.getLoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PayWallDialog : BasePaySlideDialog(refreshOnCreate = false) {

    /**
     * Rebuilt on every read. It clears isEventRegistered, builds a new paywall link from the JWT
     * token and the current credit (passed as deposit), and stores that link in loadedUrl before
     * returning it.
     */
    override val targetUrl: String
        get() {
            isEventRegistered = false
            loadedUrl = App.data.appInfo.links.paywall.getLink(App.data.clientInfo.jwt_token, deposit = App.data.clientInfo.credit.toString())
            return loadedUrl
        }

    /**
     * The page's script reaches this object as appInterface. postMessage runs on a WebView
     * background thread, so dialog and view work is posted through App.runOnUiThread. Messages not
     * listed here are ignored.
     */
    class WebAppInterface(
        var pDialog: PayWallDialog
    ) {
        @JavascriptInterface
        fun postMessage(message: String) {
            when(message) {
                "closePaywall", "closePaymentModal" -> {
                    App.runOnUiThread({ pDialog.dismiss() })
                }
                "startPaymentsWithLink" -> {
                    App.runOnUiThread({
                        // The value of window.externalPayments comes back JSON-encoded, so a
                        // string value abc arrives as "abc". Stripping every quote gives the bare
                        // URL.
                        pDialog.binding.newSlideDialogNewpaywallWebview.evaluateJavascript("javascript:window.externalPayments") {
                            val url = it.replace("\"", "")
                            PayWallExternalDialog.open(url, pDialog)
                        }
                    })
                }
                "refreshClientToken" -> {
                    // lifecycleScope dispatches to the main thread by default, so refreshToken's
                    // final evaluateJavascript call runs on the UI thread even though this message
                    // arrives off it. The job is cancelled with the dialog's lifecycle.
                    pDialog.lifecycleScope.launch {
                        pDialog.refreshToken()
                    }
                }
                "finishTransaction" -> {
                    // Called directly on the WebView thread that delivered the message, not posted
                    // to the UI thread.
                    StorageApi.clientCreditRefresh()
                }
                "helpEvent" -> App.runOnUiThread({ HelpOnlineDialog.open() })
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

    /**
     * Called by PayWallExternalDialog when its page navigates to the close marker. It tells the
     * paywall page that the external transaction ended.
     */
    fun onExternalDialogClose() {
        binding.newSlideDialogNewpaywallWebview.evaluateJavascript("javascript:window.dispatchEvent(window.endExternalTransation);", null)
    }

    /**
     * Called by PayWallExternalDialog when it is left through back or its close image.
     */
    fun onExternalDialogCancel() {
        binding.newSlideDialogNewpaywallWebview.evaluateJavascript("javascript:window.dispatchEvent(window.cancelExternalTransation);", null)
    }


    /**
     * Fetches client info on the IO dispatcher, then reads the token from App.data.clientInfo and
     * passes it into the page. A null token is sent as an empty string.
     */
    override suspend fun refreshToken() {
        withContext(Dispatchers.IO) {
            Timber.d("Refreshing token")
            App.server.clientInfo()
        }
        val token = App.data.clientInfo.jwt_token ?: ""
        val js = "javascript:window.dispatchEvent(window.setJwtToken('${token}'));"
        Timber.d("Passing token to webView")
        binding.newSlideDialogNewpaywallWebview.evaluateJavascript(js, null)
    }

    companion object {
        fun open() {
            val fragmentManager = App.screen.supportFragmentManager

            // if AuthFragment is still on top, wait until it closes and then start PayWallDialog
            val list = fragmentManager.fragments
            if (list.lastOrNull() is AuthFragment) {
                Timber.d("[LOGIN] Fragment AuthFragment is on top ")
                // One-shot listener: it keeps waiting through back stack changes while
                // AuthFragment stays on top. It removes itself before opening, so the dialog opens
                // once.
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

        private fun openSecured(fragmentManager: FragmentManager) {
            // paywall requires logged account - otherwise show login
            if (App.server.isClientLoggedOnLocal()) {
                PayWallDialog().show(fragmentManager, PayWallDialog::class.qualifiedName)
            } else {
                App.screen.contentAdd(getLoginFragment(), "pay_in")
            }
        }
    }
}
