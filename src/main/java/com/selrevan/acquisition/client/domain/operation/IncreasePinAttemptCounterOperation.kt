/*
 * A suspending invoke that takes nothing and hands a Boolean result back to the caller.
 */
package com.selrevan.acquisition.client.domain.operation

interface IncreasePinAttemptCounterOperation {
    suspend operator fun invoke(): Boolean
}
