/*
 * Converts live background data into the legacy LiveBgInfo model. toLegacyLiveBgInfo does not read
 * its receiver and builds the result from the items argument. Callers therefore convert the domain
 * items first, usually with toLegacyLiveBgItems, and then pass that list in.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.LiveBgItem
import com.selrevan.core.domain.model.configuration.valueObject.LiveBgInfo

/**
 * Mapping functions for LiveBgInfo
 */
fun LiveBgInfo.toLegacyLiveBgInfo(items: List<cz.teldedex.lib.model.LiveBgInfo.LiveBgItem>): cz.teldedex.lib.model.LiveBgInfo {
    // java.util.ArrayList(items) makes a shallow copy, so later adds or removes on the caller's
    // list do not change this LiveBgInfo.
    return cz.teldedex.lib.model.LiveBgInfo(java.util.ArrayList(items))
}

fun List<LiveBgItem>.toLegacyLiveBgItems(): java.util.ArrayList<cz.teldedex.lib.model.LiveBgInfo.LiveBgItem> {
    return java.util.ArrayList(map { it.toLegacyLiveBgItem() })
}

fun LiveBgItem.toLegacyLiveBgItem(): cz.teldedex.lib.model.LiveBgInfo.LiveBgItem {
    // Inside apply, background_link is read from the legacy item just built. For
    // "img/bg/football.png" iconName becomes "football.png". A link with no '/' keeps the whole
    // string.
    return cz.teldedex.lib.model.LiveBgInfo.LiveBgItem(
        title,
        backgroundLink,
        gameId,
        leagueName,
        regionName,
        leagueSport,
        sportCode
    ).apply {
        // Icon name is the last path segment of the background link
        iconName = background_link.substringAfterLast('/')
    }
}
