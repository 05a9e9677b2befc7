package com.selrevan.core.ext

import kotlin.time.Duration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Conflates to the latest value and emits at most one item per [delayMillis] window.
 */
fun <T> Flow<T>.throttleLatest(delayMillis: Long): Flow<T> {
    // Non-positive windows return the source unconflated.
    if (delayMillis <= 0) return this
    // Conflating upstream lets the source keep running during the delay, so only the newest value
    // is emitted next.
    val conflated = conflate()
    return flow {
        conflated.collect { value ->
            emit(value)
            delay(delayMillis)
        }
    }
}

/**
 * Collects elements from the source flow, accumulates them, and emits a snapshot
 * of the accumulated list every [chunkLength]. Empty batches are not emitted.
 */
fun <T> Flow<T>.chunked(chunkLength: Duration): Flow<List<T>> {
    return channelFlow {
        val buffer = mutableListOf<T>()
        val mutex = Mutex()

        // The ticker and collector run concurrently, so buffer access is locked; copying keeps a
        // sent batch unchanged by later adds.
        suspend fun drain(): List<T> = mutex.withLock {
            val snapshot = buffer.toList()
            buffer.clear()
            snapshot
        }

        val ticker = launch {
            var batch = drain()
            while (true) {
                if (batch.isNotEmpty()) {
                    withContext(NonCancellable) { send(batch) }
                }
                delay(chunkLength)
                batch = drain()
            }
        }

        collect { value ->
            mutex.withLock { buffer.add(value) }
        }
        ticker.cancelAndJoin()
        val rest = drain()
        if (rest.isNotEmpty()) send(rest)
    }
}
