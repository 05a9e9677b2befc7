/*
 * Holds the Throwable behind a failure; equality compares that throwable.
 */
package com.selrevan.base

data class StateError(val throwable: Throwable) : BSUiState<Nothing>()
