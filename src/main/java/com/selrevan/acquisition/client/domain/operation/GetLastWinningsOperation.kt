/*
 * A suspending no-argument invoke that yields a ClientLastWinnings; callers invoke the instance
 * directly like a function.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings

interface GetLastWinningsOperation {
    suspend operator fun invoke(): ClientLastWinnings
}
