/*
 * Returns the content type of the item at a given index.
 */
package com.selrevan.sportsbook.choice.gui.home

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
