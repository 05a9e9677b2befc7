/*
 * Singleton empty case of UiState, typed Nothing so it fits any UiState<T>.
 */
package com.selrevan.core.domain

data object StateEmpty : UiState<Nothing>()
