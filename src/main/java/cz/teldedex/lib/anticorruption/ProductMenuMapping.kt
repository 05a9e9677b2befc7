/*
 * Converts domain product menu items into legacy ProductMenuItem objects. The list order is kept,
 * and each result is collected into a new ArrayList.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import cz.teldedex.lib.Convert

/**
 * Mapping functions for ProductMenuItem
 */
fun List<ProductMenuItem>.toLegacyProductMenuItems(): java.util.ArrayList<cz.teldedex.lib.model.ProductMenuItem> {
    return java.util.ArrayList(map { it.toLegacyProductMenuItem() })
}

fun ProductMenuItem.toLegacyProductMenuItem(): cz.teldedex.lib.model.ProductMenuItem =
    cz.teldedex.lib.model.ProductMenuItem().also {
        it.idText = idText
        // The item keeps both the text id and the id that Convert.stringToId derives from it.
        it.id = Convert.stringToId(idText)
        it.name = name
        it.markText = markText
        it.markTextColor = markTextColor
        it.markColor = markColor
        it.order = order
        // The legacy field holds the id of showCount, not the object itself.
        it.showCount = showCount.id
        it.dateStart = dateStart
        it.dateEnd = dateEnd
        it.urlLogout = urlLogout
        it.urlLogin = urlLogin
        it.type = type
        it.isHeaderHide = isHeaderHide
        it.iconUrl = iconUrl
        // iconName is the text after the last '/' of iconUrl. For example, "icons/casino.svg"
        // gives "casino.svg", a URL without '/' is kept whole, and an empty iconUrl gives "".
        it.iconName = iconUrl.substringAfterLast('/')
    }
