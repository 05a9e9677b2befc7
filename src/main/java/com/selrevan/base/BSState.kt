/*
 * Deprecated abstract screen state with three singleton subclasses.
 */
package com.selrevan.base

/**
 * Deprecated in favor of [BSUiState]
 * */
@Deprecated("Deprecated in favor of BSUiState")
abstract class BSState {

    object Loading : BSState()
    object Initial : BSState()
    object Error : BSState()

    override fun toString(): String {
        /**
         * Yields names such as "Loading"; an anonymous subclass gives an empty string.
         */
        return this::class.simpleName.orEmpty()
    }
}
