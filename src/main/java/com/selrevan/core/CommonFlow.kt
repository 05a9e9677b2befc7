/*
 * Delegates every Flow member to origin, and adds watch, which collects the flow on the main
 * dispatcher and passes each value to a callback.
 */
package com.selrevan.core

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonFlow<T>(
    private val origin: Flow<T>,
) : Flow<T> by origin {

    fun watch(block: (T) -> Unit): Closeable {
        val job = Job()
        onEach { block(it) }
            .launchIn(CoroutineScope(job + Dispatchers.Main))

        return object : Closeable {
            // Closing cancels the Job and stops collection; the Closeable is the only handle to
            // that Job.
            override fun close() = job.cancel()
        }
    }
}
