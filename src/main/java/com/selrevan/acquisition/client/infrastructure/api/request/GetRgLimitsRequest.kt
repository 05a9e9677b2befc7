/*
 * Models the read of RG limits using a GetRGLimitsEndpoint with no body and AuthType.TOKEN, and
 * types the reply as RGLimitsResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.endpoint.GetRGLimitsEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.RGLimitsResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class GetRgLimitsRequest : NetworkRequest<RGLimitsResponse>(GetRGLimitsEndpoint(), AuthType.TOKEN)
