package com.selrevan.design.components.layout

/**
 * No-op Int callback; the argument is ignored and nothing happens.
 */
internal object SuccessInlineNotificationLambda1 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
