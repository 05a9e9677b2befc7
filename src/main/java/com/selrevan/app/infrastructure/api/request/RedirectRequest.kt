/*
 * Sends the given string map as the request of a Redirect endpoint without authentication and
 * types the result as RedirectResponse; it sets no timeout.
 */
package com.selrevan.app.infrastructure.api.request

import com.selrevan.app.infrastructure.api.Redirect
import com.selrevan.app.infrastructure.api.model.response.RedirectResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class RedirectRequest(params: Map<String, String>) : NetworkRequest<RedirectResponse>(
    endpoint = Redirect(
        request = params
    ),
    authType = AuthType.NONE
)
