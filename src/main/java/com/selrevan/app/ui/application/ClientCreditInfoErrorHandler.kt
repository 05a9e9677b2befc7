/*
 * Error callback that logs every throwable it receives and, except for cancellation, marks the
 * view model's client info socket observation as failed.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import java.util.concurrent.CancellationException

internal class ClientCreditInfoErrorHandler(private val viewModel: ApplicationViewModel): (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        Logger.e(it)
        // A cancellation is only logged, so stopping the observer on purpose does not set the
        // error flag.
        if (it !is CancellationException)
            viewModel.errorObservingClientInfoSocket = true
    }
}
