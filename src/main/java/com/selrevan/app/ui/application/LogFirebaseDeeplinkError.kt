package com.selrevan.app.ui.application

/**
 * Stateless, so one shared object serves every deeplink execution.
 */
internal object LogFirebaseDeeplinkError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
