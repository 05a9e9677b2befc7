package com.selrevan.app.domain.operation

import kotlin.time.Duration

/**
 * Called when the app comes to the foreground; returns an optional Duration.
 */
interface NotifyAppInForegroundOperation {

    operator fun invoke(): Duration?
}
