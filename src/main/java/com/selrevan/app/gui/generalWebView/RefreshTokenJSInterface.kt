/*
 * Carries token expiry from page JavaScript to native code: the REFRESH_TOKEN_JS_EVENT script
 * listens for token_expired and calls JSInterface.setExpired, which runs onRefreshToken.
 */
package com.selrevan.app.gui.generalWebView

import android.webkit.JavascriptInterface

class RefreshTokenJSInterface(
    private val onRefreshToken: () -> Unit
) {

    companion object {
        /**
         * The script calls JSInterface by this name, so the object must be registered under this
         * id.
         */
        const val INTERFACE_ID = "JSInterface"
        const val REFRESH_TOKEN_JS_EVENT = """ window.pw_messages = {
          TOKEN_EXPIRED: 'token_expired',
      };
      window.addEventListener(window.pw_messages.TOKEN_EXPIRED, () => {
          JSInterface.setExpired(window.pw_messages.TOKEN_EXPIRED);
      })"""
    }

    @JavascriptInterface
    fun setExpired(event: String) {
        // Any other event string is ignored.
        if (event == "token_expired") {
            onRefreshToken()
        }
    }
}
