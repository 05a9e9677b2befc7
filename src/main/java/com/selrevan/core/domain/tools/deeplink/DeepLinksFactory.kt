/*
 * Contract for turning DeepLinkData into one DeepLinks result per call.
 */
package com.selrevan.core.domain.tools.deeplink

interface DeepLinksFactory {
    fun parseDeepLink(data: DeepLinkData): DeepLinks
}
