/*
 * Sorts queue tabs by startAt ascending; each argument is cast to VirtualSportQueueTab.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class QueueTabStartAtComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(
            ((a as VirtualSportViewState.VirtualSportQueueTab).startAt),
            ((b as VirtualSportViewState.VirtualSportQueueTab).startAt)
        )
}
