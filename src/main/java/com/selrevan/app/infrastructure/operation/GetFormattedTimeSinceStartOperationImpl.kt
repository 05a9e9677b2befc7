/*
 * Emits the time elapsed since application start as an HH:MM:SS string about once per second,
 * re-reading SessionStore on each tick. The loop never ends by itself and runs until the
 * collecting coroutine is cancelled.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.infrastructure.persistence.SessionStore
import com.selrevan.app.integration.domain.operation.GetFormattedTimeSinceStartOperation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetFormattedTimeSinceStartOperationImpl(
    private val sessionStore: SessionStore,
) : GetFormattedTimeSinceStartOperation {

    override fun time(): Flow<String> = flow {
        while (true) {
            val timeInSeconds = sessionStore.timeSinceApplicationStart.inWholeSeconds
            // Hours do not wrap at 24: for example, 90061 seconds gives 25 hours, 1 minute and 1
            // second, which formats as "25:01:01".
            val hours = timeInSeconds / 60 / 60
            val mins = (timeInSeconds / 60).mod(60L)
            val secs = timeInSeconds.mod(60L)

            val formattedTimeSinceStart = "${hours.addPrefixZero()}:${mins.addPrefixZero()}:${secs.addPrefixZero()}"
            emit(formattedTimeSinceStart)
            delay(1000L)
        }
    }

    /**
     * Pads only values below 10, so three-digit hour counts print unpadded.
     */
    private fun Long.addPrefixZero() = if (this < 10) "0$this" else "$this"
}
