package com.selrevan.app.domain.operation

/**
 * Suspending write of the PIN-enabled flag as a new Boolean value.
 */
interface UpdatePinEnabledOperation {
    suspend operator fun invoke(newValue: Boolean)
}
