/*
 * Maps a list index to the content-type value that the supplied function computes for the item at
 * that position.
 */
package com.selrevan.sportsbook.choice.gui.betgames

internal class BetGamesChipFilterContentType(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    /**
     * An index outside the bounds of items throws from the list lookup rather than returning a
     * fallback.
     */
    override fun invoke(index: Int): Any = contentType(items[index])
}
