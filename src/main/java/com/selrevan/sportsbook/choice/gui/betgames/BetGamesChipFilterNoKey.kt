package com.selrevan.sportsbook.choice.gui.betgames

// Default per-item lookup for the chip list: yields null for every item.
internal object BetGamesChipFilterNoKey : (Any?) -> Any? {

    /**
     * Ignores its argument, so the result never depends on the list contents.
     */
    override fun invoke(item: Any?): Any? = null
}
