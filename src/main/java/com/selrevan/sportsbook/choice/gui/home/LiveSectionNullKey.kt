/*
 * Gives a null Void key for any item, null or not.
 */
package com.selrevan.sportsbook.choice.gui.home

object LiveSectionNullKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
