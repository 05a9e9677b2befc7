/*
 * Factory creating a results web view with the shared web view settings applied on creation.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.content.Context
import android.webkit.WebView

import com.selrevan.sportsbook.choice.domain.util.applyCommonWebViewSettings

internal object ResultsWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        applyCommonWebViewSettings()
    }
}
