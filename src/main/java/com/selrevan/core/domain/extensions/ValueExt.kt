/*
 * Turns a Decompose Value into a Flow: each collector subscribes its own observer, which forwards
 * every emitted value, and the subscription is cancelled when collection stops.
 */
package com.selrevan.core.domain.extensions

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T : Any> Value<T>.asFlow(): Flow<T> = callbackFlow {
    val observer: (T) -> Unit = { newValue ->
        trySendBlocking(newValue)
    }
    // The subscription handle is kept so that awaitClose can cancel it; without that, the observer
    // would stay attached after the collector is gone.
    val cancellation = subscribe(observer)

    awaitClose {
        cancellation.cancel()
    }
}
