/*
 * Models an operation as idle, in progress or failed with a cause, and only InProgress reports
 * operationRunning as true.
 */
package com.selrevan.sportsbook.choice.domain.util

sealed class OperationState private constructor(
    val operationRunning: Boolean
) {
    data object Idle : OperationState(false)
    data object InProgress : OperationState(true)
    data class Error(
        val cause: Throwable
    ) : OperationState(false)
}
