/*
 * Wraps a primary comparator and breaks its ties by match id. For example, if two tiles share a
 * league order and have ids 5 and 9, id 5 sorts first.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.ui.CommonMatchtile

class MatchIdTieBreakComparator<T>(private val primary: Comparator<T>) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val comparision = primary.compare(o1, o2)
        return if (comparision != 0) comparision else (o1 as CommonMatchtile).match.id.compareTo(
            (o2 as CommonMatchtile).match.id
        )
    }

}
