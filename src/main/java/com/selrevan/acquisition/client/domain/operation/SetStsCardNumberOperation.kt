/*
 * A non-suspending invoke accepting a nullable String, so null is a valid argument.
 */
package com.selrevan.acquisition.client.domain.operation

interface SetStsCardNumberOperation {
    operator fun invoke(cardNumber: String?)
}
