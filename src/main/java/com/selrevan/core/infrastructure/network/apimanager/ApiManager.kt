/*
 * Contract for running a typed request against an API configuration. The variants return the body,
 * a nullable body, a Response with status and headers, a flow of streamed chunks, or a response
 * with a caller-defined error type.
 */
package com.selrevan.core.infrastructure.network.apimanager

import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig
import kotlinx.coroutines.flow.Flow

interface ApiManager {
    suspend fun <T> executeRequest(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig
    ): T

    suspend fun <T> executeRequestNullable(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): T?

    suspend fun <T> executeRequestForResponse(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig
    ): Response<T>

    suspend fun <T> executeRequestForResponseNullable(
        request: NetworkRequest<T>,
        apiConfig: ApiConfig,
    ): Response<T>

    fun executeStreamingRequest(
        request: NetworkRequest<ByteArray>,
        apiConfig: ApiConfig
    ): Flow<StreamingResponse>

    suspend fun <T, E> executeRequestWithCustomError(
        request: NetworkRequestWithCustomError<T, E>,
        apiConfig: ApiConfig
    ): ResponseWithCustomError<T, E>
}
