/*
 * Holds paging state for a list: page size, the page to load next, loaded items, the last error,
 * and flags for the end and for loading.
 */
package com.selrevan.core.domain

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

/**
 * Starts at initialPage with no data, no error and the end not yet reached.
 */
fun <T> pagedListState(initialPage: Int, pageSize: Int, isLoading: Boolean = false) = PagedListState<T>(
    pageSize = pageSize,
    nextPage = initialPage,
    hasReachedEnd = false,
    error = null,
    data = emptyList(),
    isLoading = isLoading
)

/**
 * Wraps given data with page size and page set to zero, and marks the end reached by default.
 */
fun <T> mockedPagedListState(data: List<T>, isLoading: Boolean = false, hasReachedEnd: Boolean = true) = PagedListState(
    pageSize = 0,
    nextPage = 0,
    hasReachedEnd = hasReachedEnd,
    error = null,
    data = data,
    isLoading = isLoading
)
