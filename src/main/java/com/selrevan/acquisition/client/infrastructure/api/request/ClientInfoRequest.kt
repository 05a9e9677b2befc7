/*
 * Models the client-info fetch with a fixed GetClientInfo endpoint, no body and AuthType.TOKEN,
 * and types the result as ClientInfoResponse.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.GetClientInfo
import com.selrevan.acquisition.client.infrastructure.api.response.ClientInfoResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class ClientInfoRequest : NetworkRequest<ClientInfoResponse>(GetClientInfo(), AuthType.TOKEN)
