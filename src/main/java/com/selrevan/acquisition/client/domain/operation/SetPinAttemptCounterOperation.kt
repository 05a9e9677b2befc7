/*
 * A suspending invoke that takes an Int newValue and returns nothing.
 */
package com.selrevan.acquisition.client.domain.operation

interface SetPinAttemptCounterOperation {
    suspend operator fun invoke(newValue: Int)
}
