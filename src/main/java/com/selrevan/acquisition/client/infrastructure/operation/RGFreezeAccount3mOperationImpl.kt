/*
 * Sends a 3-month account freeze request through ApiManager with the RG limits API config and
 * returns the response's until string.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount3mOperation
import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.api.request.RGFreezeAccount3mRequest
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class RGFreezeAccount3mOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RGLimitsApiConfig,
) : RGFreezeAccount3mOperation {

    /**
     * The until value is returned as received, without parsing; nothing is caught here, so any
     * exception from executeRequest reaches the caller.
     */
    override suspend fun freezeAccount3m(): String =
        apiManager.executeRequest(
            request = RGFreezeAccount3mRequest(),
            apiConfig = apiConfig,
        ).until
}
