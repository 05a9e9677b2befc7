/*
 * Wraps a loaded value as the content case of UiState; covariant in T.
 */
package com.selrevan.core.domain

data class StateContent<out T>(val item: T) : UiState<T>()
