/*
 * A suspending no-argument invoke that returns a Boolean and is called as the instance itself.
 */
package com.selrevan.acquisition.client.domain.operation

interface IsRegistrationAllowedOperation {
    suspend operator fun invoke(): Boolean
}
