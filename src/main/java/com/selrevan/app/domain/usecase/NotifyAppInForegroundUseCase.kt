/*
 * Tells the foreground operation the app is back, logs how long it stayed in the background, and
 * reports whether that exceeded five seconds.
 */
package com.selrevan.app.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.app.domain.operation.NotifyAppInForegroundOperation
import com.selrevan.core.domain.UseCase
import kotlin.time.Duration.Companion.seconds

class NotifyAppInForegroundUseCase(
    private val notifyAppInForegroundOperation: NotifyAppInForegroundOperation
) : UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean {
        // A null duration from the operation short-circuits to false without logging.
        val inBackgroundDuration = notifyAppInForegroundOperation() ?: return false

        Logger.i { "App spent ${inBackgroundDuration.inWholeSeconds} seconds in background" }

        // The comparison is strict: exactly 5 seconds gives false, and 6 seconds gives true.
        return inBackgroundDuration > 5.seconds
    }
}
