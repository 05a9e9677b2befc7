/*
 * A zero-argument handler whose invoke has an empty body.
 */
package com.selrevan.design.components.layout

internal object ErrorInlineNotificationButtonClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
