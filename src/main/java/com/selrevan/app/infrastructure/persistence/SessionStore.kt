/*
 * Tracks when the app started and how long it stayed in the background.
 */
package com.selrevan.app.infrastructure.persistence

import kotlinx.datetime.Instant

interface SessionStore {
    val applicationStartTime: Instant

    val timeSinceApplicationStart: kotlin.time.Duration

    fun onAppPutToBackground()

    fun onAppPutToForeground(): kotlin.time.Duration?
}
