/*
 * Converts side menu categories into legacy SideCategoryMenu objects and converts each category's
 * items into SideItemMenu objects nested inside them.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.SideCategory
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import cz.teldedex.lib.Convert

/**
 * Mapping functions for SideMenu
 */
fun List<SideCategory>.toLegacySideMenuCategories(): java.util.ArrayList<cz.teldedex.lib.model.SideCategoryMenu> {
    return java.util.ArrayList(map { it.toLegacySideCategoryMenu() })
}

fun SideCategory.toLegacySideCategoryMenu(): cz.teldedex.lib.model.SideCategoryMenu {
    return cz.teldedex.lib.model.SideCategoryMenu(id, name, pack).apply {
        // Only pack 1 marks the category as closed. For example, pack 1 gives isOpen false, while
        // 0 or 2 gives true.
        isOpen = pack != 1
        // Inside apply, plain items means the legacy menu's own list. The labelled receiver is
        // needed to read the domain category's items, which are then appended to that list.
        items.addAll(java.util.ArrayList(this@toLegacySideCategoryMenu.items.map { it.toLegacySideMenuItem() }))
    }
}

fun SideCategoryItem.toLegacySideMenuItem(): cz.teldedex.lib.model.SideItemMenu =
    cz.teldedex.lib.model.SideItemMenu().also {
        it.idText = idText
        it.id = Convert.stringToId(idText)
        it.name = name
        it.urlLogout = urlLogout
        it.urlLogin = urlLogin
        it.dateStart = dateStart
        it.dateEnd = dateEnd
        it.type = type
        it.news = news
        // The legacy item stores the value of show, not the object itself.
        it.show = show.value
        it.isHeaderHide = isHeaderHidden
        it.iconUrl = iconUrl
        // iconName is set only when iconUrl has non-whitespace text. Otherwise it keeps whatever
        // value SideItemMenu starts with.
        if (iconUrl.isNotBlank()) {
            it.iconName = iconName()
        }
    }
