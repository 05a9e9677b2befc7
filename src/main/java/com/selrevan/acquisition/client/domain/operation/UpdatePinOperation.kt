/*
 * A suspending invoke that takes a non-null String newValue and returns nothing.
 */
package com.selrevan.acquisition.client.domain.operation

interface UpdatePinOperation {
    suspend operator fun invoke(newValue: String)
}
