/*
 * Describes a PUT to the client change-password path that sends the caller's ChangePasswordBody;
 * responseSerializer is null and the result type is Unit.
 */
package com.selrevan.acquisition.client.infrastructure.api.endpoint

import com.selrevan.acquisition.client.infrastructure.api.body.ChangePasswordBody
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

class ChangePasswordEndpoint(body: ChangePasswordBody) : Endpoint<Unit>(
    path = "mobile/v1/client/change-password",
    body = body,
    responseSerializer = null,
    method = RequestHttpMethod.Put,
)
