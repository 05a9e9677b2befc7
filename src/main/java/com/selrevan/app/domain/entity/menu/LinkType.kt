/*
 * Sealed, serializable set of three link kinds, each a singleton object.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
sealed class LinkType {
    object WebView : LinkType()

    object App : LinkType()

    object Url : LinkType()
}
