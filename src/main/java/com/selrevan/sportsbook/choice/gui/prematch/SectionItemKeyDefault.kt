/*
 * Key function that maps every item to null, whatever its type.
 */
package com.selrevan.sportsbook.choice.gui.prematch

private object SectionItemKeyDefault : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
