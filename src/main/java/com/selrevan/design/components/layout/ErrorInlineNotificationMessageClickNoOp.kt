package com.selrevan.design.components.layout

/**
 * No-op Int callback; invoking it has no effect at all.
 */
internal object ErrorInlineNotificationLambda1 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
