/*
 * A suspending no-argument call returning a String, with the same shape as
 * RGFreezeAccount24hOperation.
 */
package com.selrevan.acquisition.client.domain.operation

interface RGFreezeAccount3mOperation {
    suspend fun freezeAccount3m(): String
}
