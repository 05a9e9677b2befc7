/*
 * Wraps an AppInfoBody in a GetAppInfo endpoint as an unauthenticated request typed to
 * AppInfoResponse, and passes the caller's nullable timeout to the base class unchanged.
 */
package com.selrevan.app.infrastructure.api.request

import com.selrevan.app.infrastructure.api.GetAppInfo
import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.response.AppInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class AppInfoRequest(body: AppInfoBody, timeout: Long?) : NetworkRequest<AppInfoResponse>(
    endpoint = GetAppInfo(
    request = body
    ),
    authType = AuthType.NONE,
    timeout = timeout
)
