/*
 * Maps a list index to the key that the supplied function computes for the item at that position.
 */
package com.selrevan.sportsbook.choice.gui.betgames

internal class BetGamesChipFilterKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
