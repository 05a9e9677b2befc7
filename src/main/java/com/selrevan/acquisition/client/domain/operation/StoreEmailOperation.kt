/*
 * A suspending invoke that accepts a non-null String newValue and returns nothing.
 */
package com.selrevan.acquisition.client.domain.operation

interface StoreEmailOperation {
    suspend operator fun invoke(newValue: String)
}
