/*
 * Has the same shape as the 24h freeze but is built on RGFreezeAccount3mEndpoint, with
 * AuthType.TOKEN, no body and the result typed as FreezeResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.endpoint.RGFreezeAccount3mEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.FreezeResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class RGFreezeAccount3mRequest : NetworkRequest<FreezeResponse>(RGFreezeAccount3mEndpoint(), AuthType.TOKEN)
