/*
 * Acts as a function value over WebViewEvent; each event it receives is passed unchanged to the
 * receiver's onVerificationScreenEvent.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.components.webview.WebViewEvent

internal class VerificationScreenEventHandler(
    private val receiver: RootNavigationComponentImpl
) : (WebViewEvent) -> Unit {

    override fun invoke(event: WebViewEvent) {
        receiver.onVerificationScreenEvent(event)
    }
}
