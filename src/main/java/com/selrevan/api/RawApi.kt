/*
 * Declares suspend calls for bonus turnover, cloud tracking, sending an AppsFlyer id, linked match
 * ids and a now endpoint, each returning its payload wrapped in a Response.
 */
package com.selrevan.api

import com.selrevan.dto.CloudTrackingRequest
import com.selrevan.dto.CloudTrackingResponse
import com.selrevan.dto.Empty
import com.selrevan.dto.LinkedLivePrem
import com.selrevan.dto.NowResponse
import com.selrevan.entity.BSBonusTurnover

interface RawApi {
    suspend fun getBonusTurnOver(): Response<BSBonusTurnover>
    suspend fun cloudTracking(cloudTrackingRequest: CloudTrackingRequest): Response<CloudTrackingResponse>
    suspend fun appsflyerClients(appsFlyerId: String): Response<Empty>
    suspend fun linkedMatches(): Response<List<LinkedLivePrem.LivePremId>>
    suspend fun now(): Response<NowResponse>
}
