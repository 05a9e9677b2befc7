package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.model.SessionKeepAliveResponse
import com.selrevan.acquisition.client.domain.model.SessionLoginResponse
import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.infrastructure.api.body.JsonRpcRequestBody
import com.selrevan.acquisition.client.infrastructure.api.body.SessionKeepAliveBody
import com.selrevan.acquisition.client.infrastructure.api.body.SessionLoginBody
import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionKeepAliveConfig
import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.request.SessionClientLoginRequest
import com.selrevan.acquisition.client.infrastructure.api.request.SessionKeepAliveRequest
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.integration.domain.entity.ClientCaptcha
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Session (JSON-RPC) login and keep-alive: client.login at the login path, and
 * communicator.client {"keepAliveRequest":{}} with the stored session.
 */
internal class SessionLoginOperationImpl(
    private val apiManager: ApiManager,
    private val clientLoginConfig: KmpSessionLoginConfig,
    private val kmpSessionKeepAliveConfig: KmpSessionKeepAliveConfig,
    private val platformInfo: PlatformInfo,
    private val appIdStore: AppIdStore,
    private val kmpSessionStore: KmpSessionStore,
) : SessionLoginOperation {

    override suspend fun login(user: String, password: String, captcha: ClientCaptcha?): SessionLoginResponse {
        val params = SessionLoginBody(
            username = user,
            password = password,
            hCaptchaResponse = captcha?.token,
            hCaptchaInteraction = captcha?.interaction,
            platform = platformInfo.platformName,
            notificationToken = platformInfo.pushToken,
            hwId = appIdStore.getAppId(),
        )
        return apiManager.executeRequest(
            request = SessionClientLoginRequest(body(METHOD_LOGIN, json.encodeToJsonElement(params), "")),
            apiConfig = clientLoginConfig,
        )
    }

    override suspend fun keepAlive(): SessionKeepAliveResponse {
        val params = json.encodeToJsonElement(SessionKeepAliveBody(Unit))
        return apiManager.executeRequest(
            request = SessionKeepAliveRequest(body(METHOD_COMMUNICATOR, params, kmpSessionStore.accessToken.orEmpty())),
            apiConfig = kmpSessionKeepAliveConfig,
        )
    }

    private fun body(method: String, params: JsonElement, session: String) = JsonRpcRequestBody(
        id = 1,
        appId = appIdStore.getAppId(),
        method = method,
        jsonrpc = "2.0",
        lang = "pl",
        params = params,
        session = session,
        stationName = "${platformInfo.platformName}app",
    )

    private companion object {
        const val METHOD_LOGIN = "client.login"
        const val METHOD_COMMUNICATOR = "communicator.client"
        val json = Json { encodeDefaults = true }
    }
}
