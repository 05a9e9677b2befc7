/*
 * Declares two suspending recommendation fetches, one without and one with a client id, both
 * marked @Throws(Throwable::class) in addition to returning a Response.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.RecommendationListResponse

interface RecommendationRepo {
    @Throws(Throwable::class)
    suspend fun getRecommendations(): Response<RecommendationListResponse>
    @Throws(Throwable::class)
    suspend fun getRecommendations(clientId: String): Response<RecommendationListResponse>
}
