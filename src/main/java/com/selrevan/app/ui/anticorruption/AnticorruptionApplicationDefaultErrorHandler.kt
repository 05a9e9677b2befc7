package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger

/**
 * Error handler of the use cases run for the legacy app: failures are logged and change no state.
 */
internal object AnticorruptionApplicationDefaultErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error) { "Anticorruption application: use case failed" }
    }
}
