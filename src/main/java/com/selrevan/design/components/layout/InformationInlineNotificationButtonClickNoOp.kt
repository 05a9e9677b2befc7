package com.selrevan.design.components.layout

/**
 * No-op callback without arguments; calling it has no effect.
 */
internal object InformationInlineNotificationLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
