/*
 * A singleton callback taking a Long timestamp that ignores it entirely.
 */
package com.selrevan.sportsbook.choice.gui.prematch

internal object EmptyTimeFilterDateSelect : (Long) -> Unit {
    override fun invoke(timestamp: Long) = Unit
}
