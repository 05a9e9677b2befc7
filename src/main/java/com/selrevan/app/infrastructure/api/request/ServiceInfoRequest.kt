/*
 * Builds an unauthenticated GetServiceInfo request from the same AppInfoBody that AppInfoRequest
 * takes, but expects a ServiceInfoResponse and sets no timeout.
 */
package com.selrevan.app.infrastructure.api.request

import com.selrevan.app.infrastructure.api.GetServiceInfo
import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.response.ServiceInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class ServiceInfoRequest(body: AppInfoBody) : NetworkRequest<ServiceInfoResponse>(
    endpoint = GetServiceInfo(body),
    authType = AuthType.NONE
)
