/*
 * A suspending no-argument call that returns a String result.
 */
package com.selrevan.acquisition.client.domain.operation

interface RGFreezeAccount24hOperation {
    suspend fun freezeAccount24h(): String
}
