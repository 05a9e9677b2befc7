package com.selrevan.design.components.layout

/**
 * No-op callback that takes an Int and ignores it.
 */
internal object WarningInlineNotificationLambda1 : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
