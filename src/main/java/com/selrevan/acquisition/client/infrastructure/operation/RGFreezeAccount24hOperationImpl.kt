/*
 * Sends a 24-hour account freeze request through ApiManager with the RG limits API config and
 * returns the response's until string.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount24hOperation
import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.api.request.RGFreezeAccount24hRequest
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class RGFreezeAccount24hOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RGLimitsApiConfig,
) : RGFreezeAccount24hOperation {

    /**
     * The until value is returned as received, without parsing; nothing is caught here, so any
     * exception from executeRequest reaches the caller.
     */
    override suspend fun freezeAccount24h(): String =
        apiManager.executeRequest(
            request = RGFreezeAccount24hRequest(),
            apiConfig = apiConfig,
        ).until
}
