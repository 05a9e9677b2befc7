package com.selrevan.core.domain.extensions

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * This method is used to create a MutableValue from a Flow
 */
fun <T: Any> Flow<T>.collectAsValue(initial: T, coroutineScope: CoroutineScope): Value<T> {
    // Holds initial until the flow first emits, then the latest emission.
    val value = MutableValue(initial)
    // Collection runs until coroutineScope is cancelled or the flow completes.
    coroutineScope.launch {
        collect {
            value.value = it
        }
    }

    return value
}
