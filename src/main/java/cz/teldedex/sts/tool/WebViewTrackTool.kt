/*
 * Pushes the client's hash into the page's dataLayer when a WebView is on one of a few listed
 * pages. trackUser filters the URL through isRelevant, needs a non-null hash, and turns JavaScript
 * on only while the push runs.
 */
package cz.teldedex.sts.tool

import android.webkit.WebView

import cz.teldedex.sts.App

object WebViewTrackTool {

    /**
     * Built lazily on first use, so the two configured links are read from App.data once and then
     * kept.
     */
    private val relevantUrls: List<String> by lazy {
        listOf(
            App.data.appInfo.links.myBonuses.getLinkWithoutParams(),
            "https://content.brand.example/components/mobile/qatar-mission/prod/",
            "https://content.brand.example/components/mobile/social/prod/",
            App.data.appInfo.links.withdrawals.getLinkWithoutParams()
        )
    }

    @JvmStatic
    fun trackUser(webview: WebView, url: String) {

        if (!isRelevant(url)) return

        val hash = App.data.clientInfo.getClientHashSTS() ?: return

        val originalJavaScriptEnabled = webview.settings.javaScriptEnabled
        webview.settings.javaScriptEnabled = true
        val js =
            "javascript:window.dataLayer = window.dataLayer || []; " +
                    "window.dataLayer.push({'event': 'user_hash_id','user_hash_id': '${hash}' });"
        webview.evaluateJavascript(js, null)
        webview.settings.javaScriptEnabled = originalJavaScriptEnabled
    }

    private fun isRelevant(url: String): Boolean {
        for (relevantUrl in relevantUrls) {
            // This is a substring match, so a URL with extra query text or deeper paths after a
            // listed prefix also counts.
            if (url.contains(relevantUrl)) {
                return true
            }
        }
        return false
    }
}
