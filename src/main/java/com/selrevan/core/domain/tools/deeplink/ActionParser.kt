/*
 * Checks whether deep link data matches, and parses it into a DeepLinks subtype or null.
 */
package com.selrevan.core.domain.tools.deeplink

interface ActionParser<A : DeepLinks> {
    fun parse(components: DeepLinkData): A?
    fun matches(components: DeepLinkData): Boolean
}
