/*
 * Shared, stateless error callback that ignores every throwable it is given.
 */
package com.selrevan.app.ui.anticorruption

internal object ClientCreditSourceError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // fail silently
    }
}
