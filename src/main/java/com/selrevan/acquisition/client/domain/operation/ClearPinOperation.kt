/*
 * A suspending no-argument invoke called directly on an instance; ClearPinUseCaseImpl delegates to
 * it.
 */
package com.selrevan.acquisition.client.domain.operation

interface ClearPinOperation {
    suspend operator fun invoke()
}
