/*
 * Measures uptime and background time from an injected clock; the start time is captured once, at
 * construction.
 */
package com.selrevan.app.infrastructure.persistence

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class SessionStoreImpl(
    private val clock: Clock
) : SessionStore {

    private var putToBackgroundTimestamp: Instant? = null

    override val applicationStartTime = clock.now()

    override val timeSinceApplicationStart
        get() = with(clock.now()) { minus(applicationStartTime) }

    override fun onAppPutToBackground() {
        putToBackgroundTimestamp = clock.now()
    }

    /**
     * Returns null until the first background call; the timestamp is never cleared, so this
     * measures from the latest one.
     */
    override fun onAppPutToForeground(): kotlin.time.Duration? {
        return putToBackgroundTimestamp?.let { putToBackgroundTimestamp ->
            clock.now().minus(putToBackgroundTimestamp)
        }
    }
}
