package com.selrevan.app.domain.operation

/**
 * Suspending write of the show-info-number flag as a new Boolean value.
 */
interface UpdateShowInfoNumberOperation {
    suspend operator fun invoke(newValue: Boolean)
}
