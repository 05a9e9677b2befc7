/*
 * A suspending no-argument operator invoke, so an instance is called like a function and returns
 * nothing.
 */
package com.selrevan.acquisition.client.domain.operation

interface ClearPassOperation {
    suspend operator fun invoke()
}
