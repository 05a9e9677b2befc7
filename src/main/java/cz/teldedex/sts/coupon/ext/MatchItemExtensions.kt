/*
 * Builds what a coupon shows for a match: the label for a selected odd, a tinted sport or esport
 * icon bitmap, and a live-status drawable resource id. getMatchName picks among the contestants
 * name, the odd's ordered contestants, the main oppty name or the oppty's own name.
 */
package cz.teldedex.sts.coupon.ext

import android.graphics.Bitmap
import cz.teldedex.lib.Func
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R

fun MatchItem.getMatchName(
    opptyItem: OpptyItem,
    item: OddItem,
    isVirtual: Boolean
): String {
    // Falls back to contestantsName when the oppty name is empty or already contains the handicap
    // text, e.g. handicap 1.5 and name "Over 1.5".
    val opptyName = if (Func.isEmpty(opptyItem.opptyName) || opptyItem.opptyName!!.contains(opptyItem.handicapValue.toString())) {
        contestantsName
    } else {
        if (isVirtual) {
            // Virtual matches list the odd's ordered contestants when it has any, otherwise the
            // main oppty name.
            if (item.orderContestants.isNotEmpty()) {
                getContestantsName(item)
            } else {
                mainOppty.opptyName
            }
        } else {
            opptyItem.opptyName
        }
    }
    // Throws if the chosen name is null.
    return opptyName!!
}

fun getContestantsName(item: OddItem): String {
    // Contestants A and B give "A , B".
    return item.orderContestants.joinToString(" , ") {
        it.name
    }
}

fun getIcon(match: MatchItem): Bitmap? {
    val color = App.getColorRes(R.color.bcc_sport_icon_new)
    // Esports take the league region's icon, other sports the sport icon, both tinted with the
    // same color.
    return if (match.isEsport()) {
        match.league.region.getCropedEsportIconForCoupon(color)
    } else {
        match.sport.getCropedIconForCoupon(color)
    }
}

fun getLiveIcon(match: MatchItem, isEnabled: Boolean): Int? {
    // Non-live matches get no icon; ic_live needs both a playing match and isEnabled.
    return if(!match.isLive) {
        null
    } else {
        if(match.isPlaying() && isEnabled) {
            R.drawable.ic_live
        } else {
            R.drawable.ic_not_available_live
        }
    }
}
