/*
 * Declares the login contract: a keep-alive task, the current client info, a logged-in check, and
 * suspend login and token-refresh calls returning Response<LoginResponse>.
 */
package com.selrevan.repo

import com.selrevan.api.JsonRpcResponse
import com.selrevan.api.Response
import com.selrevan.dto.KeepAliveResult
import com.selrevan.dto.LoginResponse
import com.selrevan.entity.BSClientInfo
import com.selrevan.util.TaskInfo

interface LoginRepo {

    val keepAlive: TaskInfo<JsonRpcResponse<KeepAliveResult>>

    val info: BSClientInfo

    fun isLogged(): Boolean
    suspend fun login(user: String, pswd: String): Response<LoginResponse>
    suspend fun refreshToken(refreshToken: String): Response<LoginResponse>
}
