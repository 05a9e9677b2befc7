package com.selrevan.base

/**
 * Sealed class representation as an alternative for [BSState].
 *
 * Supports a generic type to contain the required content
 *
 * Extensions available in [BSUiStateKt] for transforming data, useful for mapping
 * data from the DATA layer to models. :
 *
 * @property StateLoading Represents the state until we have a definitive one after fetching content
 * @property StateError Represents the generic state for an error fetching content
 * @property StateContent Represents the state when the request fetches content correctly
 * @property StateEmpty Represents the state when we have processed the response and got empty content
 */
sealed class BSUiState<out T>

fun <In, Out> BSUiState<In>.mapContent(mapper: (In) -> Out): BSUiState<Out> {
    return when (this) {
        is StateContent -> StateContent(mapper(item))
        is StateError -> StateError(throwable)
        StateLoading -> StateLoading
        StateEmpty -> StateEmpty
    }
}

fun <In1, In2, Out> mapContents(
    state1: BSUiState<In1>,
    state2: BSUiState<In2>,
    mapper: (In1, In2) -> Out
): BSUiState<Out> {
    return when {
        state1 is StateContent && state2 is StateContent -> {
            StateContent(mapper(state1.item, state2.item))
        }

        // Errors win over empty and loading; state1's error is reported when both fail.
        state1 is StateError -> StateError(state1.throwable)
        state2 is StateError -> StateError(state2.throwable)
        // One empty input makes the pair empty, even if the other is loading.
        state1 is StateEmpty || state2 is StateEmpty -> StateEmpty
        else -> StateLoading
    }
}

/**
 * Null for every state except StateContent.
 */
inline fun <reified In> BSUiState<In>.contentOrNull(): In? =
    (this as? StateContent<In>)?.item

fun <T> Result<T>.foldToBSUiState(): BSUiState<T> {
    return fold(
        onSuccess = { StateContent(it) },
        onFailure = { StateError(it) }
    )
}
