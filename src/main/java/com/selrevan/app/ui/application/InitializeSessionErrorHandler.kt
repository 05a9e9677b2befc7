/*
 * Error callback for session initialization that drops the failure without logging it.
 */
package com.selrevan.app.ui.application

internal object InitializeSessionErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {}
}
