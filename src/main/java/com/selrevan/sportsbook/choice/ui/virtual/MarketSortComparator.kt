/*
 * Orders offer markets by startingPosition when isDogOrHorse is true, and by order otherwise.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferMarket

internal class MarketSortComparator<T>(private val isDogOrHorse: Boolean) : Comparator<T> {
    /**
     * Each argument is cast to VirtualSportOfferMarket, so elements of any other type throw
     * ClassCastException; compareValues sorts a null key before any other value.
     */
    override fun compare(a: T, b: T): Int {
        return compareValues(
            if (isDogOrHorse) {
                (a as VirtualSportOfferMarket).startingPosition
            } else {
                (a as VirtualSportOfferMarket).order
            },
            if (isDogOrHorse) {
                (b as VirtualSportOfferMarket).startingPosition
            } else {
                (b as VirtualSportOfferMarket).order
            }
        )
    }
}
