package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

// Maps a lazy list index to the key of the item at that position
private class DialogItemsKey(
    private val key: (SelectorItem) -> Any,
    private val items: List<SelectorItem>,
) : (Int) -> Any {

    /**
     * key must give distinct values per item; lazy lists reject duplicate keys.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
