/*
 * A suspending fetch of a single ClientInfo value that takes no arguments.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo

interface GetClientInfoOperation {
    suspend fun getClientInfo(): ClientInfo
}
