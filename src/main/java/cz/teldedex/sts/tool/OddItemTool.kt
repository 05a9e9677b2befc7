/*
 * Helpers for odds. displayName builds a short label, replacing the localised draw text with "X"
 * and shortening long non-gamer labels. togglePrematchOdd adds or removes an odd on the prematch
 * coupon, clearing colliding odds when the first attempt fails.
 */
package cz.teldedex.sts.tool

import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList
import cz.teldedex.sts.App
import cz.teldedex.sts.R

fun OddItem.displayName(): String {
    var name = when {
        // Live gamer odds append the odd's name only when the opportunity has more than one odd.
        oppty.isTypeGamer && oppty.match.isLive -> {
            longText.replaceRemis().run {
                if (oppty.odds.size > 1) "$this $name" else this
            }
        }
        oppty.isTypeGamer -> {
            opptyName.ifBlank { name }
        }
        oppty.handicapValue != 0.0 -> {
            longText.replaceRemis()
        }
        else -> {
            name.replaceRemis()
        }
    }

    // Example: "Over total goals 2.5" has its last space at 16, giving "Over total..." plus "
    // 2.5". The double space this leaves is collapsed below.
    if (name.length > 13 && !oppty.isTypeGamer) {
        var where = name.lastIndexOf(" ")
        if(where != -1) {
            var sizeName = name.substring(0, where)
            val sizeVal = name.substring(where)
            if (sizeName.length > 13) {
                sizeName = sizeName.substring(0, 10) + "..."
            }
            name = "$sizeName $sizeVal"
        }
    }

    return name.replace("  ".toRegex(), " ")

}

private fun String.replaceRemis(): String {
    return replace(App.getStringRes(R.string.remis), "X")
}

fun togglePrematchOdd(oddItem: OddItem) {
    var changed = App.data.couponPrem.invert(oddItem, true)

    // When invert fails, invert each colliding odd, then retry once.
    if (!changed) {
        val colisions = OddList()
        oddItem.getCouponColisions(colisions)
        if (!colisions.isEmpty()) {
            for (colincoloredOddItem in colisions) {
                colincoloredOddItem.invertInCoupon()
            }
            changed = App.data.couponPrem.invert(oddItem, true)
        }
    }

    // Haptic feedback fires only when the coupon actually changed.
    if (changed) {
        HapticTool.betAddOrRemove()
    }
}
