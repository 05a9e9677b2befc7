/*
 * Content-type function that returns null for any item given.
 */
package com.selrevan.gui.filter

private object DialogItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
