/*
 * Models the 24h account freeze with a fixed RGFreezeAccount24hEndpoint, no body and
 * AuthType.TOKEN. Its reply is typed as FreezeResponse, the same type the 3m freeze uses.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.endpoint.RGFreezeAccount24hEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.FreezeResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class RGFreezeAccount24hRequest : NetworkRequest<FreezeResponse>(RGFreezeAccount24hEndpoint(), AuthType.TOKEN)
