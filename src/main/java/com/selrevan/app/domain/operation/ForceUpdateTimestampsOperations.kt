/*
 * Stores and reads the instant of the last forced-update check; the clock defaults to system time.
 */
package com.selrevan.app.domain.operation

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

interface ForceUpdateTimestampsOperations {
    fun setForceUpdateLastCheckedAtNow(clock: Clock = Clock.System)

    fun getForceUpdateLastCheckedAt(): Instant
}
