/*
 * A suspending invoke that yields an Int and is called directly on the instance.
 */
package com.selrevan.acquisition.client.domain.operation

interface GetPinAttemptCounterOperation {
    suspend operator fun invoke(): Int
}
