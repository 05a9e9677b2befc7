/*
 * A suspending invoke whose String result may be null, so callers must handle that case.
 */
package com.selrevan.acquisition.client.domain.operation

interface LoadPassOperation {
    suspend operator fun invoke(): String?
}
