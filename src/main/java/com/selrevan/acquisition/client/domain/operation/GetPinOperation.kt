/*
 * A suspending invoke returning a non-null String, unlike the nullable result of
 * LoadPassOperation.
 */
package com.selrevan.acquisition.client.domain.operation

interface GetPinOperation {
    suspend operator fun invoke(): String
}
