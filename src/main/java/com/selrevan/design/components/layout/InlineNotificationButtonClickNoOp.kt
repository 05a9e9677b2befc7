package com.selrevan.design.components.layout

/**
 * No-op callback taking no arguments; invoking it does nothing.
 */
internal object InlineNotificationLambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
