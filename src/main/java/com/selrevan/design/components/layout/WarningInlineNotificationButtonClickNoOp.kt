package com.selrevan.design.components.layout

/**
 * No-op callback taking no arguments; calling it does nothing.
 */
internal object WarningInlineNotificationLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
