/*
 * A non-suspending Boolean invoke, so it can be called outside a coroutine.
 */
package com.selrevan.acquisition.client.domain.operation

interface IsSessionNotInitializedOperation {
    operator fun invoke(): Boolean
}
