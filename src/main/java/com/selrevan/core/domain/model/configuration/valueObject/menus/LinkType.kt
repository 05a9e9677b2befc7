/*
 * Enumerates how a menu entry links out, each type keyed by a lowercase id.
 */
package com.selrevan.core.domain.model.configuration.valueObject.menus

import kotlinx.serialization.Serializable

@Serializable
enum class LinkType(val id: String) {
    App("app"),
    WebView("webview"),
    Url("url");

    companion object {
        /**
         * Unknown ids never fail but fall back to Url; the match is case-sensitive, so "App" also
         * yields Url.
         */
        fun fromId(id: String): LinkType {
            return LinkType.values().find { it.id == id } ?: Url
        }
    }
}
