/*
 * Models setting RG limits, which wraps a SetRGLimitBody in SetRGLimitsEndpoint and sends it with
 * AuthType.TOKEN. Unlike GetRgLimitsRequest, it returns no typed result (Unit).
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.body.SetRGLimitBody
import com.selrevan.acquisition.client.infrastructure.api.endpoint.SetRGLimitsEndpoint
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class SetRGLimitsRequest(body: SetRGLimitBody) : NetworkRequest<Unit>(SetRGLimitsEndpoint(body), AuthType.TOKEN)
