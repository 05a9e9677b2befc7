/*
 * Holds a stack-trace dump helper and a cold periodic ticker flow; each collector of intervalTimer
 * runs its own timer.
 */
package cz.teldedex.sts

import java.util.Arrays

import kotlin.time.Duration

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun getStackTrace(): String {
    val stackTrace = Thread.currentThread().stackTrace
    // Putting a line break after every comma prints one frame per line.
    return Arrays.toString(stackTrace).replace(",", ",\n")
}

fun intervalTimer(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    delay(initialDelay)
    // Since emit suspends until the collector finishes, ticks drift by its work time; with period
    // 1s and no initial delay, ticks come at about 0s, 1s and 2s, plus that time.
    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(period)
    }
}
