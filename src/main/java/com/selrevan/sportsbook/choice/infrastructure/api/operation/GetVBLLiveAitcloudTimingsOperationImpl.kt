/*
 * Fetches timing data for the given id through the ApiManager with the injected VBL live config
 * and returns only its season id.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetVBLLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VBLLiveAitcloudApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetVBLLiveAitcloudTimingsRequest

class GetVBLLiveAitcloudTimingsOperationImpl(
    private val apiManager: ApiManager,
    private val config: VBLLiveAitcloudApiConfig
) : GetVBLLiveAitcloudTimingsOperation {
    override suspend fun getSeasonId(id: String): Long? {
        val response = apiManager.executeRequest(GetVBLLiveAitcloudTimingsRequest(id = id), config)
        // This is null when the response carries no season id, so callers must handle a missing
        // season.
        return response.seasonId
    }
}
