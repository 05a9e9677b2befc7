/*
 * Declares suspending calls that return API Response wrappers for bonus turnover, linked match
 * ids, an appsflyerClients call keyed by id, and cloud tracking.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.CloudTrackingRequest
import com.selrevan.dto.CloudTrackingResponse
import com.selrevan.dto.Empty
import com.selrevan.entity.BSBonusTurnover

interface RawRepo {
    suspend fun getBonusTurnOver(): Response<BSBonusTurnover>

    /**
     * RawRepoImpl fills this map with live match ids as keys and prematch ids as values.
     */
    suspend fun linkedMatches(): Response<HashMap<Long, Long>>

    suspend fun appsflyerClients(appsFlyerId: String): Response<Empty>
    suspend fun cloudTracking(cloudTrackingRequest: CloudTrackingRequest): Response<CloudTrackingResponse>
}
