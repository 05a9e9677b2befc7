/*
 * Failure case of UiState carrying the throwable; fits any UiState<T> via Nothing.
 */
package com.selrevan.core.domain

data class StateError(val throwable: Throwable) : UiState<Nothing>()
