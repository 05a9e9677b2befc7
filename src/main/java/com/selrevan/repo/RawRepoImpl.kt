/*
 * Passes most calls straight through to RawApi and returns its Response unchanged. linkedMatches
 * is the exception. It logs through BSPlatform, stores the raw list in SessionCache, and rebuilds
 * the list as a map keyed by live id.
 */
package com.selrevan.repo

import com.selrevan.api.RawApi
import com.selrevan.api.Response
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseRepo
import com.selrevan.dto.CloudTrackingRequest
import com.selrevan.dto.CloudTrackingResponse
import com.selrevan.dto.Empty
import com.selrevan.entity.BSBonusTurnover
import com.selrevan.tool.SessionCache

class RawRepoImpl(
        private val rawApi: RawApi,
        private val platform: BSPlatform,
) : BaseRepo(), RawRepo {

    override suspend fun getBonusTurnOver(): Response<BSBonusTurnover> {
        return rawApi.getBonusTurnOver()
    }

    /**
     * A null response value leaves SessionCache untouched and yields Response.success with an
     * empty map, logged as size 0.
     */
    override suspend fun linkedMatches(): Response<HashMap<Long, Long>> {
        platform.log("LinkedMatches GET FLOW ")
        val response = rawApi.linkedMatches()
        val value = response.value
        value?.let {
            SessionCache.updateLinkedPremLiveIds(it)
        }
        // live match id -> prematch id
        val map = HashMap<Long, Long>()
        // If two entries share an idLive, the later entry overwrites the earlier one, so the map
        // size can be smaller than the list size.
        value?.forEach { map[it.idLive] = it.idPrem }
        platform.log("LinkedMatches SUCCESS size: ${map.size}")
        return Response.success(map)
    }

    override suspend fun appsflyerClients(appsFlyerId: String): Response<Empty> {
        return rawApi.appsflyerClients(appsFlyerId)
    }

    override suspend fun cloudTracking(cloudTrackingRequest: CloudTrackingRequest): Response<CloudTrackingResponse> {
        return rawApi.cloudTracking(cloudTrackingRequest)
    }
}
