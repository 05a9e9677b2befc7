/*
 * Defines the sealed UiState root plus helpers that map content, unwrap it, or convert a Result
 * into a UiState.
 */
package com.selrevan.core.domain

import java.util.concurrent.CancellationException

sealed class UiState<out T>

fun <In, Out> UiState<In>.mapContent(mapper: (In) -> Out): UiState<Out> {
    return when(this) {
        is StateContent -> StateContent(mapper(this.item))
        is StateError -> StateError(this.throwable)
        StateLoading -> StateLoading
        StateEmpty -> StateEmpty
    }
}

/**
 * Unlike mapContent, the mapper returns a whole UiState, so content may become error, loading or
 * empty.
 */
fun <In, Out> UiState<In>.genericMapContent(mapper: (In) -> UiState<Out>): UiState<Out> {
    return when(this) {
        is StateContent -> mapper(this.item)
        is StateError -> StateError(this.throwable)
        StateLoading -> StateLoading
        StateEmpty -> StateEmpty
    }
}

fun <In> UiState<In>.contentOrNull(): In? {
    return (this as? StateContent<In>)?.item
}

inline fun <In> Result<In>.foldToUiState(): UiState<In> {
    return when(this) {
        is Error -> {
            // Cancellation is rethrown instead of becoming StateError, so coroutine cancellation
            // keeps propagating.
            if (this.error is CancellationException) {
                throw this.error
            }
            StateError(this.error)
        }
        is Success -> StateContent(this.value)
    }
}
