/*
 * A zero-argument handler whose invoke has an empty body.
 */
package com.selrevan.design.components.layout

internal object InlineNotificationButtonClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
