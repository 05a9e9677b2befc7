package com.selrevan.core.domain

/**
 * Immutable state of a paged list; nextPage is the next page to request.
 */
data class PagedListState<T>(
    val pageSize: Int,
    val nextPage: Int,
    val hasReachedEnd: Boolean,
    val data: List<T>,
    val error: Throwable?,
    /**
     * Whether the next page is loading
     */
    val isLoading: Boolean
)
