package com.selrevan.core.domain

/**
 * Sealed, so a when over its four states needs no else branch.
 */
sealed class UiState<out T>
