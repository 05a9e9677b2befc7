/*
 * Fetches a recommendation list, either with no arguments or for a given id.
 */
package com.selrevan.api

import com.selrevan.dto.RecommendationListResponse

interface RecommendationApi {
    suspend fun getRecommendationList(): Response<RecommendationListResponse>
    suspend fun getRecommendationList(id: String): Response<RecommendationListResponse>
}
