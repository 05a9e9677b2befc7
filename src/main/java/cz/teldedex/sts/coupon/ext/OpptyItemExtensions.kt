package cz.teldedex.sts.coupon.ext

import cz.teldedex.lib.model.OpptyItem

/**
 * Return [OpptyItem] name. When [OpptyItem.getHandicapValue] == 0.0 returns [OpptyItem.getName], else concat [OpptyItem.getName] and [OpptyItem.getOpptyName]
 * @return combination name string for coupon
 */
val OpptyItem.opptyItemName: String get() {
    // Exact match on 0.0; a null name throws here, but not in the other branch.
    return if (handicapValue == 0.0) {
        name!!
    } else {
        (name ?: "") + " " + (opptyName ?: "")
    }
}
