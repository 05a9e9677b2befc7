/*
 * Finds which odds on a coupon cannot be combined with a given odd and builds the warning text.
 * getAllCollisions scans the coupon's collision id groups that contain this odd's id and resolves
 * the other ids through coupon.odds. hasCollisions adds the special offer rule on top.
 * ignoreSelected lets unchecked odds be tested as if chosen.
 */
package cz.teldedex.sts.coupon.ext

import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList
import cz.teldedex.sts.App
import cz.teldedex.sts.R

fun OddItem.getAllCollisions(coupon: CouponItem, ignoreSelected: Boolean = false): OddList {
    val collisionlist = OddList()
    val id = this.id
    // An unchecked odd reports no collisions unless ignoreSelected is set.
    if (!ignoreSelected && !this.isChecked) return collisionlist
    coupon.collisionList.filter {
        it.contains(id)
    }.forEach { ids ->
        ids.map {
            coupon.odds.getId(it)
        }.forEach {
            // Skips ids missing from coupon.odds, the odd itself, and unchecked partners unless
            // ignoreSelected.
            if (it != null && (id != it.id) && (ignoreSelected || it.isChecked)) {
                collisionlist.add(it)
            }
        }
    }
    return collisionlist
}

fun OddItem.isSpecialOfferCollision(coupon: CouponItem): Boolean {
    val opptyRegion = this.oppty?.match?.league?.region
    // Only super offer or hit day regions defer to the coupon-wide check; any other region, or a
    // missing oppty chain, gives false.
    if(opptyRegion?.isSuperOffer() == true || opptyRegion?.isHitDay() == true) {
        return coupon.isCollisionSpecialOffer()
    }

    return false
}

fun OddItem.hasCollisions(coupon: CouponItem, ignoreSelected: Boolean = false): Boolean {
    return getAllCollisions(coupon, ignoreSelected).isNotEmpty() || isSpecialOfferCollision(coupon)
}

fun OddItem.hasInvalidCustombet(ignoreSelected: Boolean = false): Boolean {
    var invalidBonus = false
    // Only a CustomBetOddItem that is checked, or tested with ignoreSelected, can be invalid, when
    // it lacks the minimal odds.
    if (ignoreSelected || isChecked) {
        if (this is CustomBetOddItem) {
            invalidBonus = !hasMinimalOdds()
        }
    }
    return invalidBonus
}

fun getCouponCollisionText(collisions: OddList): String {
    return if(collisions.isNotEmpty()) {
        // Only the first collision is named; an empty list yields an empty string.
        val extraOppty = collisions[0]
        App.getStringRes(R.string.no_oppty_combinate) + " " + "${extraOppty.oppty.getOpptyName()} / ${extraOppty.oppty.name}"
    } else {
        ""
    }
}

/**
 * Creates text based on required parameters from the first found collision
 * Uses [App] resources
 * @param collisions list of collisions
 */
fun OddItem.getCollisionText(collisions: OddList): String {
    return getCouponCollisionText(collisions)
}
