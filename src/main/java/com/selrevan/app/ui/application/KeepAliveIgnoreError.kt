package com.selrevan.app.ui.application

import kotlin.Unit

/**
 * Stateless singleton; a failed keep-alive changes no session state.
 */
internal object KeepAliveIgnoreError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Keep-alive errors are ignored
    }
}
