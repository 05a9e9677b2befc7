/*
 * Shows a bonus page in a sliding web dialog and routes the page's link requests. The target
 * address is built from the current client token. Its WebViewClient checks each requested URL in a
 * fixed order: it closes the dialog, forwards a bonus event, opens a PDF, or handles app links
 * such as login. Any other URL falls through to the default WebView handling.
 */
package cz.teldedex.sts.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.res.ResourcesCompat
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.BasePaySlideDialog
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.tool.InsiderKeeper

class BonusSerieDialog : BasePaySlideDialog() {
    companion object {
        fun open() =
            BonusSerieDialog().show(App.screen.supportFragmentManager, BonusSerieDialog::class.qualifiedName)
    }

    /**
     * Starts false and is what isNeedLogin reports to the base dialog.
     */
    private var isNeedLogin = false

    /**
     * This is a getter, so the link is rebuilt with the current jwt_token on each read.
     */
    override val targetUrl get() = App.data.appInfo.links.bonusSerie.getLink(
        App.data.clientInfo.jwt_token, null, true, null
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The background and colour changes apply only when the base class returns a view, and
        // both ids must exist in it.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<View>(R.id.layout_slide_dialog_panel)
                .background = ResourcesCompat.getDrawable(resources, R.drawable.coupon_header_dark_bg, null)
            findViewById<View>(R.id.new_slide_dialog_newpaywall_webview)
                .setBackgroundColor(resources.getColor(R.color.bcc_panel_fore_bg))
        }
    }

    override fun isNeedLogin(): Boolean = isNeedLogin

    override fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // If request is null, this becomes the string "null", which matches no check below and
            // goes to the default handling.
            val url = request?.url.toString()

            // Checks run in this order, so a URL that contains both "form_close" and ".pdf" only
            // closes the dialog.
            if (url.contains("form_close")) {
                dismiss()
                return true
            }

            if (url.contains("bonuseria_get")) {
                if (App.screen.mainActivityAnticorruptionDelegate != null) {
                    App.screen.mainActivityAnticorruptionDelegate.onBonusSerieGet()

                }
                return true
            }

            // A loading indicator is shown before OpenPdfDialog receives the URL, and this dialog
            // is dismissed.
            if (url.contains(".pdf")) {
                ProgressDialog.open(R.string.loading)
                OpenPdfDialog.open(context, url)
                dismiss()
                return true
            }

            if (url.startsWith(Const.PL_STS_BETAPP)) {
                // Login links dismiss this dialog and hand contentAdd a Runnable that reopens it.
                if (url.contains("loginPage")) {
                    val action = Runnable {
                        open()
                    }
                    dismiss()
                    App.screen.contentAdd(getLoginFragment(), action)
                } else {
                    // Other app links become an ACTION_VIEW intent passed to
                    // InsiderKeeper.intentPrepare, and nothing else loads in the web view.
                    val webpage = Uri.parse(url)
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = webpage
                    }
                    InsiderKeeper.intentPrepare(intent, true)
                    dismiss()

                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
