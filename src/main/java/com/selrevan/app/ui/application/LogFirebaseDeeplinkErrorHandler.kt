/*
 * Logs any failure from the Firebase deeplink logging run through the e extension on Logger.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

internal object LogFirebaseDeeplinkErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
