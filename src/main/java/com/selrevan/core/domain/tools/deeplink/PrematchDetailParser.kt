/*
 * Builds PrematchDetail from the "premId" param, using an empty string when that param is absent.
 */
package com.selrevan.core.domain.tools.deeplink

internal object PrematchDetailParser : (DeepLinkData) -> DeepLinks.PrematchDetail {
    override fun invoke(components: DeepLinkData): DeepLinks.PrematchDetail =
        DeepLinks.PrematchDetail(
            premId = components.params["premId"].orEmpty()
        )
}
