/*
 * Error callback for observing client info: it logs every throwable, then sets the view model's
 * socket error flag unless the failure was a cancellation.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import java.util.concurrent.CancellationException

internal class ClientCreditInfoErrorHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.e(p1)
        // Kotlin's coroutine CancellationException aliases this class on the JVM, so a cancelled
        // observer leaves the flag untouched.
        if (p1 !is CancellationException) {
            viewModel.errorObservingClientInfoSocket = true
        }
    }
}
