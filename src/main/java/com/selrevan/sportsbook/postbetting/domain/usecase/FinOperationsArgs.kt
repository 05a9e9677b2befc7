/*
 * Holds the page, page size, time range and financial type filter that GetFinOperationsUseCase
 * passes on.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import kotlinx.datetime.Instant

data class FinOperationsArgs(
    val page: Int,
    val limit: Int,
    val from: Instant,
    val to: Instant,
    val financialTypes: List<Int>,
)
