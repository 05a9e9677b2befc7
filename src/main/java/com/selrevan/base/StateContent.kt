/*
 * Wraps one loaded item as a BSUiState; being a data class, equality compares that item.
 */
package com.selrevan.base

data class StateContent<T>(val item: T) : BSUiState<T>()
