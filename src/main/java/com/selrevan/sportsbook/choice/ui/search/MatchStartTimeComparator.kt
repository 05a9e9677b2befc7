/*
 * Sorts match tiles by start time in epoch seconds, ascending; by compareValues, tiles with no
 * start date sort before dated ones.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.ui.CommonMatchtile

class MatchStartTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as CommonMatchtile).match.dateStart?.epochSeconds, (o2 as CommonMatchtile).match.dateStart?.epochSeconds)
    }

}
