package com.selrevan.app.domain.operation

/**
 * Called with no arguments when the app goes to the background.
 */
interface NotifyAppInBackgroundOperation {
    operator fun invoke()
}
