/*
 * Declares the login endpoints: a keep-alive stream, exposed as a Flow of JSON-RPC responses, and
 * two suspending calls, login and token refresh, that both return a LoginResponse.
 */
package com.selrevan.api

import com.selrevan.dto.KeepAliveResult
import com.selrevan.dto.LoginData
import com.selrevan.dto.LoginResponse
import com.selrevan.dto.RefreshData
import kotlinx.coroutines.flow.Flow

internal interface LoginApi {

    fun getKeepAlive(
    ): Flow<Response<JsonRpcResponse<KeepAliveResult>>>

    suspend fun loginUser(
        requestBody: LoginData
    ): Response<LoginResponse>

    suspend fun refreshToken(
        requestBody: RefreshData
    ): Response<LoginResponse>

}
