/*
 * Full-screen dialog that loads an external payment page and reports the outcome to the
 * PayWallDialog that opened it. A navigation to a URL containing the close marker counts as
 * completion: the parent gets onExternalDialogClose and this dialog dismisses. Back and the close
 * image count as cancellation through onExternalDialogCancel. URLs containing .pdf go to
 * OpenPdfDialog instead of the WebView.
 */
package cz.teldedex.sts.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.R
import cz.teldedex.sts.base.BaseFullDialog
import timber.log.Timber

class PayWallExternalDialog(
    var mUrl: String,
    var pDialog: PayWallDialog
): BaseFullDialog() {

    companion object Factory {
        /**
         * Matched as a substring anywhere in a navigated URL.
         */
        private const val CLOSE_EXTERNAL_PAYMENT = "close-external-payment"

        fun open(url: String, pDialog: PayWallDialog) {
            PayWallExternalDialog(url, pDialog)
                .show()
        }
    }

    override fun useAnimation_X(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout._new_full_dialog_newpaywallexternal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<AppCompatImageView>(R.id.new_full_dialog_newpaywallexternal_image_close).setOnClickListener(this)

        initWebView()
    }

    private fun initWebView() {
        // The webViewClient property is set while the dialog is constructed, so it is ready here
        // even though it is declared further down.
        val webClient: android.webkit.WebViewClient = webViewClient

        val webView = findViewById<android.webkit.WebView>(R.id.new_full_dialog_newpaywallexternal_webview)
        // The cache is cleared and disabled, so each opening loads the payment page fresh.
        webView.clearCache(true)
        webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        // JavaScript and DOM storage are enabled for the payment page's scripts.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = webClient
        Timber.d("Opening webview url: %s", mUrl)
        webView.loadUrl(mUrl)
    }

    private val webViewClient: android.webkit.WebViewClient = object : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?): Boolean {
            // A null request becomes the text "null", which matches neither check, so the WebView
            // loads it normally. Returning true in either branch stops the WebView from
            // navigating.
            val urlNew = request?.url.toString()
            if(urlNew.contains(CLOSE_EXTERNAL_PAYMENT)) {
                pDialog.onExternalDialogClose()
                this@PayWallExternalDialog.dismiss()
                return true
            } else if (urlNew.contains(".pdf")) {
                // Shows a loading indicator, then hands the PDF URL to OpenPdfDialog. The WebView
                // stays on its current page.
                ProgressDialog.open(R.string.loading)
                OpenPdfDialog.open(context, urlNew)
                return true;
            }
            return false
        }

        override fun onReceivedHttpError(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest?, errorResponse: android.webkit.WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * Back counts as cancellation: the parent page gets the cancel event before this dialog
     * closes.
     */
    override fun onBackPressed() {
        pDialog.onExternalDialogCancel()
        this@PayWallExternalDialog.dismiss()
    }

    override fun onClick(view: View?) {
        when(view) {
            // The clicked view is compared against the close image, which is looked up again here.
            findViewById<View>(R.id.new_full_dialog_newpaywallexternal_image_close) -> {
                CrashlyticsHelper.buttonClicked("NewPaywallExternalDialog_newpaywallexternal_image_close")
                pDialog.onExternalDialogCancel()
                this@PayWallExternalDialog.dismiss()
            }
        }
    }
}
