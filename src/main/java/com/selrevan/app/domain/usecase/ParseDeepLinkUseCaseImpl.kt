/*
 * Parses a raw string into a DeepLinks value; when it is a redirect link, looks up the URL behind
 * it and parses that instead, keeping the redirect link when the lookup returns null.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.app.domain.operation.GetUrlUnderRedirectDeepLinkOperation
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.domain.tools.deeplink.DeepLinksFactory
import com.selrevan.core.domain.tools.deeplink.toDeepLink

class ParseDeepLinkUseCaseImpl(
    private val deepLinksFactory: DeepLinksFactory,
    private val getUrlUnderRedirectDeepLinkOperation: GetUrlUnderRedirectDeepLinkOperation
) : ParseDeeplinkUseCase() {

    override suspend fun build(args: String): DeepLinks {
        val deeplink = deepLinksFactory.parseDeepLink(args.toDeepLink())

        return if (deeplink is DeepLinks.RedirectLink) {
            val underlyingUrl = getUrlUnderRedirectDeepLinkOperation.getDeepLink(deeplink)
            // Only one hop is followed: if the URL behind the redirect also parses as a redirect,
            // that second redirect is returned unresolved.
            underlyingUrl?.let { deepLinksFactory.parseDeepLink(it.toDeepLink()) } ?: deeplink
        } else {
            deeplink
        }
    }
}
