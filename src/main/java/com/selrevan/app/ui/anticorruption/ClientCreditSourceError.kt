package com.selrevan.app.ui.anticorruption

internal object ClientCreditSourceError : (Throwable) -> Unit {

    /**
     * Errors are swallowed and not logged, unlike the other error handlers here.
     */
    override fun invoke(p1: Throwable) {
        // fail silently
    }
}
