/*
 * Gathers the three UTM query params into a FirebaseEvent. Unlike the other parsers, it leaves an
 * absent key as null rather than an empty string.
 */
package com.selrevan.core.domain.tools.deeplink

object FirebaseEventParser : (DeepLinkData) -> DeepLinks.FirebaseEvent {
    override fun invoke(data: DeepLinkData): DeepLinks.FirebaseEvent {
        val firstParam = data.params["utm_source"]
        val secondParam = data.params["utm_medium"]
        val thirdParam = data.params["utm_campaign"]
        return DeepLinks.FirebaseEvent(firstParam, secondParam, thirdParam)
    }
}
