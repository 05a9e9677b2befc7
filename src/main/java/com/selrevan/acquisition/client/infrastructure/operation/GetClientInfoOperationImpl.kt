/*
 * Fetches client info from the server and maps the network response to the domain ClientInfo
 * before returning it; a new request object is built on each call.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetClientInfoOperation
import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig
import com.selrevan.acquisition.client.infrastructure.api.mapping.toDomainClientInfo
import com.selrevan.acquisition.client.infrastructure.api.request.ClientInfoRequest
import com.selrevan.acquisition.client.infrastructure.api.response.ClientInfoResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class GetClientInfoOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ClientInfoApiConfig
) : GetClientInfoOperation {

    override suspend fun getClientInfo(): ClientInfo {
        val response = apiManager.executeRequest(request = ClientInfoRequest(), apiConfig = apiConfig)
            .run(ClientInfoResponse::toDomainClientInfo)

        return response
    }
}
