package com.selrevan.app.domain.operation

/**
 * Suspending write of the fingerprint-use flag as a new Boolean value.
 */
interface UpdateUseFingerPrintOperation {
    suspend operator fun invoke(newValue: Boolean)
}
