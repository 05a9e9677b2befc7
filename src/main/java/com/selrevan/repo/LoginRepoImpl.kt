/*
 * Implements LoginRepo by forwarding login and refresh calls to LoginApi, wrapping their arguments
 * in LoginData and RefreshData. info starts as BSClientInfo.NIL and can be replaced only from
 * inside the module. isLogged depends only on the session held in info.
 */
package com.selrevan.repo

import com.selrevan.api.JsonRpcResponse
import com.selrevan.api.LoginApi
import com.selrevan.api.isSuccess
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseRepo
import com.selrevan.core.asCommonFlow
import com.selrevan.dto.KeepAliveResult
import com.selrevan.dto.LoginData
import com.selrevan.dto.RefreshData
import com.selrevan.entity.BSClientInfo
import com.selrevan.util.TaskInfo

import kotlinx.coroutines.flow.onEach

internal class LoginRepoImpl(private val loginApi: LoginApi, private val platform: BSPlatform) : BaseRepo(), LoginRepo {

    override var info: BSClientInfo = BSClientInfo.NIL
        internal set

    /**
     * A null, empty or whitespace-only session counts as logged out.
     */
    override fun isLogged() = !info.session.isNullOrBlank()

    override suspend fun login(user: String, pswd: String) = loginApi.loginUser(LoginData(user, pswd))

    override suspend fun refreshToken(refreshToken: String) = loginApi.refreshToken(RefreshData(refreshToken))

    /**
     * This is a getter, so each read calls getKeepAlive() again and wraps a new flow in a new
     * TaskInfo. Only successful responses are logged, and any status other than exactly "OK", null
     * included, logs FAIL.
     */
    override val keepAlive: TaskInfo<JsonRpcResponse<KeepAliveResult>>
        get() = TaskInfo(
            loginApi.getKeepAlive()
                .noNullsOrDisconnects("getKeepAlive()")
                .onEach { response ->
                    if (response.isSuccess()) {
                        platform.log("keepAlive status: " + if (response.value?.result?.keepAliveResponse?.status != "OK") "FAIL" else "OK")
                    }
                }
                .asCommonFlow()
        )
}
