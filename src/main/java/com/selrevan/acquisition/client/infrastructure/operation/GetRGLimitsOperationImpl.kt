/*
 * Requests RG limits from the server with the RGLimitsApiConfig and maps the response to the
 * domain RGLimit.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetRGLimitsOperation
import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.api.mapping.toDomain
import com.selrevan.acquisition.client.infrastructure.api.request.GetRgLimitsRequest
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class GetRGLimitsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RGLimitsApiConfig
) : GetRGLimitsOperation {

    override suspend fun getRGLimits(): RGLimit {
        return apiManager.executeRequest(request = GetRgLimitsRequest(), apiConfig = apiConfig)
            .run { toDomain() }
    }
}
