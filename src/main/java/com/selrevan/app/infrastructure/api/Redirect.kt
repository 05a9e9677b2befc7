/*
 * Describes a GET to the detail path whose reply is decoded with the RedirectResponse serializer.
 */
package com.selrevan.app.infrastructure.api

import com.selrevan.app.infrastructure.api.model.response.RedirectResponse
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * The caller's map is passed to Endpoint unchanged as its path parameters.
 */
class Redirect(
    request: Map<String, String>,
) : Endpoint<RedirectResponse>(
        path = "detail",
        pathParameters = request,
        responseSerializer = RedirectResponse.serializer(),
        method = RequestHttpMethod.Get,
    )
