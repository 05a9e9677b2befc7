package com.selrevan.design.components.layout

/**
 * No-op callback with no arguments; invoking it has no effect.
 */
internal object SuccessInlineNotificationButtonClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
