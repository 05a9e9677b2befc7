/*
 * Describes a POST to the set-rg-limits path that sends the caller's SetRGLimitBody, with
 * responseSerializer set to null and Unit as the result type.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.body.SetRGLimitBody
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

class SetRGLimitsEndpoint(body: SetRGLimitBody) : Endpoint<Unit>(
    path = "/mobile/v1/client/set-rg-limits",
    body = body,
    responseSerializer = null,
    method = RequestHttpMethod.Post,
)
