/*
 * Singleton loading case of UiState, assignable to any UiState<T> through covariance.
 */
package com.selrevan.core.domain

data object StateLoading : UiState<Nothing>()
