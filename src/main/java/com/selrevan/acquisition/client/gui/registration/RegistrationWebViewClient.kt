/*
 * Intercepts navigation inside the registration web page and turns matching URLs into app actions
 * through the constructor callbacks. shouldOverrideUrlLoading asks handleUrlOverride first and
 * falls back to the base client only when no rule matched. A login URL that carries a session
 * stores it on the server client, hands it to the store and login callbacks, and logs a completed
 * registration.
 */
package com.selrevan.acquisition.client.gui.registration

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selrevan.gui.components.webview.AccompanistWebViewClient
import cz.teldedex.sts.App
import cz.teldedex.sts.dialog.OpenPdfDialog
import cz.teldedex.sts.tool.InsiderKeeper
import cz.teldedex.sts.tool.tracking.FacebookTool
import timber.log.Timber

class RegistrationWebViewClient(
    private val onOpenLogin: () -> Unit,
    private val onClose: () -> Unit,
    private val onPerformLogin: (String) -> Unit,
    private val onStoreSession: (String) -> Unit
) : AccompanistWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        return handleUrlOverride(url, view) || super.shouldOverrideUrlLoading(view, request)
    }

    private fun handleUrlOverride(url: String?, view: WebView?): Boolean {
        if (url == null) return false

        // Rules are tried in order by substring, so the first match wins. For example, a URL
        // containing login?registered=1 calls onOpenLogin before the broader login rule is
        // reached, while login?session_id=abc falls through to actionLogin.
        return when {
            url.contains("pl-sts-betapp") -> {
                actionDeepLink(url)
                true
            }
            url.contains(RegUrlEvents.OPEN_LOGIN) -> {
                onOpenLogin()
                true
            }
            url.contains(RegUrlEvents.CLOSE) -> {
                onClose()
                FacebookTool.logIncompleteRegistrationEvent()
                Timber.d("Registration drop")
                true
            }
            url.contains(RegUrlEvents.PERFORM_LOGIN) -> {
                actionLogin(url)
                true
            }
            url.contains(".pdf") -> {
                OpenPdfDialog.Factory.open(view?.context, url)
                true
            }
            else -> false
        }
    }

    private fun actionDeepLink(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = uri
        }
        // The VIEW intent is not started here; it is handed to InsiderKeeper, with true, for it to
        // process.
        InsiderKeeper.intentPrepare(intent, true)
    }

    private fun actionLogin(url: String) {
        val session = Uri.parse(url).getQueryParameter(RegUrlEvents.SESSION_KEY)
        if (session != null) {
            App.server.setSession(session)
            onStoreSession(session)
            onPerformLogin(session)
            FacebookTool.logCompleteRegistrationEvent()
        }
        // The first-registration flag is set and saved even when the URL had no session_id.
        App.properts.isFirsRegistration = true
        App.properts.save()
    }

    companion object {
        object RegUrlEvents {
            const val CLOSE = "form_close"
            const val OPEN_LOGIN = "login?registered=1"
            const val PERFORM_LOGIN = "login"
            const val SESSION_KEY = "session_id"
        }
    }
}
