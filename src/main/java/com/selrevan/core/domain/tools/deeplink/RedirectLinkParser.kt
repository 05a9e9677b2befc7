/*
 * Builds RedirectLink from a copy of the data with "detail" added to the end of its path.
 */
package com.selrevan.core.domain.tools.deeplink

internal object RedirectLinkParser : (DeepLinkData) -> DeepLinks.RedirectLink {
    override fun invoke(components: DeepLinkData): DeepLinks.RedirectLink =
        DeepLinks.RedirectLink(components.copy(path = components.path + "detail"))
}
