/*
 * Holds the display state of one home-page tile, which either setValues overload fills in. The
 * resource-id overload sets icon, text and type, and always makes the tile clickable. The
 * SportItem overload picks the type from the sport, and it sets showNew when app info lists the
 * sport's code.
 */
package cz.teldedex.sts.model

import cz.teldedex.lib.base.EntityItem
import cz.teldedex.lib.model.SportItem
import cz.teldedex.sts.App
import cz.teldedex.sts.tool.StsTool

class SportHomePageTile : EntityItem() {
    /** Assigned only by the SportItem overload; null on a tile set from resource ids. */
    @JvmField
    var sportItem: SportItem? = null
    @JvmField
    var mType = "openSportPage" // backup type
    var imageRes = 0
    var textRes = 0
    var clickable = false
    var showNew = false
    var alpha = 1f

    fun setValues(pNameResId: Int, pIconResId: Int, pType: String) {
        imageRes = pIconResId
        textRes = pNameResId
        mType = pType
        clickable = true
    }

    fun setValues(pSportItem: SportItem, pClickable: Boolean) {
        StsTool.changeLanguages()
        sportItem = pSportItem
        clickable = pClickable
        mType = "openSportPage"

        // The virtual check runs first, so a sport that matches both checks gets vsportPage.
        if (StsTool.isVirtual(pSportItem))
            mType = "vsportPage"
        else if (StsTool.isBetGames(sportItem))
            mType = "betGamesPage"

        showNew = App.data.appInfo.sportsTileShowNewIcon.contains(pSportItem.code)
    }
}
