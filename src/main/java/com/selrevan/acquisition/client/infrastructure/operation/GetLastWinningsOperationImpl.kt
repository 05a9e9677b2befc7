/*
 * Loads the client's last winnings from the server and converts the response to
 * ClientLastWinnings. It is configured with the same ClientInfoApiConfig type as the client info
 * call.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.GetLastWinningsOperation
import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig
import com.selrevan.acquisition.client.infrastructure.api.mapping.toDomainLastWinnings
import com.selrevan.acquisition.client.infrastructure.api.request.LastWinningsRequest
import com.selrevan.acquisition.client.infrastructure.api.response.LastWinningsResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class GetLastWinningsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ClientInfoApiConfig
) : GetLastWinningsOperation {
    override suspend fun invoke(): ClientLastWinnings {
        val response = apiManager.executeRequest(
            request = LastWinningsRequest(),
            apiConfig = apiConfig
        ).run(LastWinningsResponse::toDomainLastWinnings)

        return response
    }
}
