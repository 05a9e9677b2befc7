/*
 * A suspending invoke returning a nullable String, so callers must handle null.
 */
package com.selrevan.acquisition.client.domain.operation

interface LoadEmailOperation {
    suspend operator fun invoke(): String?
}
