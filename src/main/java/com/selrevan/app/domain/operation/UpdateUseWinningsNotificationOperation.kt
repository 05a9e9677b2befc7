package com.selrevan.app.domain.operation

/**
 * Suspending write of the winnings-notification flag as a new Boolean value.
 */
interface UpdateUseWinningsNotificationOperation {
    suspend operator fun invoke(newValue: Boolean)
}
