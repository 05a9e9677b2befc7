/*
 * Fetches timing data for the given id with the injected VF live config and returns the response's
 * competition id as the season id.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetVFLiveAitcloudTimingsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VFLiveAitcloudApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetVFLiveAitcloudTimingsRequest

class GetVFLiveAitcloudTimingsOperationImpl(
    private val apiManager: ApiManager,
    private val config: VFLiveAitcloudApiConfig
) : GetVFLiveAitcloudTimingsOperation {
    override suspend fun getSeasonId(id: String): Long? {
        val response = apiManager.executeRequest(GetVFLiveAitcloudTimingsRequest(id = id), config)
        // When the response has no competition, the safe call yields null instead of throwing, so
        // a missing season is reported as null.
        return response.competition?.id
    }
}
