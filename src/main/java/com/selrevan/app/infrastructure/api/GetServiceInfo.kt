/*
 * Describes a POST to the appinfo/ path that sends an AppInfoBody and decodes the reply with the
 * ServiceInfoResponse serializer.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.response.ServiceInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Same path, method and body type as GetAppInfo; only the response serializer differs.
 */
class GetServiceInfo(
    request: AppInfoBody,
) : Endpoint<ServiceInfoResponse>(
        path = "appinfo/",
        body = request,
        responseSerializer = ServiceInfoResponse.serializer(),
        method = RequestHttpMethod.Post,
    )
