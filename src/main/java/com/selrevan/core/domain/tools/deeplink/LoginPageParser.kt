/*
 * Turns any link data into a LoginPage and ignores all params.
 */
package com.selrevan.core.domain.tools.deeplink

object LoginPageParser : (DeepLinkData) -> DeepLinks.LoginPage {
    override fun invoke(data: DeepLinkData): DeepLinks.LoginPage {
        return DeepLinks.LoginPage()
    }
}
