/*
 * Returns the key computed for the item at a given index.
 */
package com.selrevan.sportsbook.choice.gui.home

class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
