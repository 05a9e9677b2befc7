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
