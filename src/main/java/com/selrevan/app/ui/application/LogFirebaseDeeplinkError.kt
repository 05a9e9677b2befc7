/*
 * Logs a deeplink use case failure through the shared Kermit Logger as FirebaseDeeplinkConfig's
 * error callback.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object LogFirebaseDeeplinkError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
