/*
 * Takes a single Int, named offset, ignores it and returns Unit.
 */
package com.selrevan.design.components.layout

internal object InlineNotificationMessageClickNoOp : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
    }
}
