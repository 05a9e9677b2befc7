package com.selrevan.design.components.layout

/**
 * No-op callback taking an Int; the value is discarded unused.
 */
internal object InlineNotificationLambda2 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
