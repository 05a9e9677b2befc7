package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem

// Maps a lazy list index to the content type of the item at that position
private class DialogItemsContentType(
    private val contentType: (SelectorItem) -> Any?,
    private val items: List<SelectorItem>,
) : (Int) -> Any? {

    /**
     * items must be the list the lazy list counts, or lookups overrun.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
