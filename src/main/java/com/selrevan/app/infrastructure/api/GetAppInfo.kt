/*
 * Describes a POST to the appinfo/ path that sends an AppInfoBody and decodes the reply with the
 * AppInfoResponse serializer.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.response.AppInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Same path, method and body type as GetServiceInfo; only the response serializer differs.
 */
class GetAppInfo(
    request: AppInfoBody,
) : Endpoint<AppInfoResponse>(
        path = "appinfo/",
        body = request,
        responseSerializer = AppInfoResponse.serializer(),
        method = RequestHttpMethod.Post,
    )
