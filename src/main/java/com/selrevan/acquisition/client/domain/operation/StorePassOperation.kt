/*
 * A suspending invoke taking a non-null String, even though LoadPassOperation may return null.
 */
package com.selrevan.acquisition.client.domain.operation

interface StorePassOperation {
    suspend operator fun invoke(newValue: String)
}
