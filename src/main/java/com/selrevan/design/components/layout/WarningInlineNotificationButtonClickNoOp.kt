package com.selrevan.design.components.layout

/**
 * No-op callback taking no arguments; calling it does nothing.
 */
internal object WarningInlineNotificationButtonClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
