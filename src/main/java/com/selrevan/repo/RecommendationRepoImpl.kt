/*
 * Wraps both RecommendationApi calls, with or without a client id, and passes each result through
 * parseResponse. That function rebuilds a Response in the same state (success, progress or error)
 * for the caller.
 */
package com.selrevan.repo

import com.selrevan.api.RecommendationApi
import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess
import com.selrevan.dto.RecommendationListResponse

class RecommendationRepoImpl(
    private val recommendationApi: RecommendationApi,
) : RecommendationRepo {

    override suspend fun getRecommendations(): Response<RecommendationListResponse> {
        return parseResponse(
            recommendationApi.getRecommendationList()
        )
    }

    override suspend fun getRecommendations(clientId: String): Response<RecommendationListResponse> {
        return parseResponse(
            recommendationApi.getRecommendationList(clientId)
        )
    }

    /**
     * The when branches are tested in order and the first match wins. The else branch runs only if
     * none of the three state checks holds, and it becomes a generic error.
     */
    private fun parseResponse(response: Response<RecommendationListResponse>): Response<RecommendationListResponse> {
        return when {
            response.isSuccess() -> Response.success(response.value)
            response.isProgress() -> Response.progress(response.uuid)
            // An error with no exception gets a RuntimeException built from errorMessage, so the
            // returned error always has a throwable, next to the original status code and message.
            response.isError() -> Response.error(
                response.e ?: RuntimeException(response.errorMessage),
                response.statusCode,
                response.errorMessage
            )
            else -> Response.error(RuntimeException("Unhandled response state in getRecommendations()"))
        }
    }
}
