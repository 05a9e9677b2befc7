/*
 * Models the last-winnings fetch from a fixed LastWinningsEndpoint with AuthType.TOKEN, and types
 * the reply as LastWinningsResponse. It passes no body or parameters.
 */
package com.selrevan.acquisition.client.infrastructure.api.request

import com.selrevan.acquisition.client.infrastructure.api.endpoint.LastWinningsEndpoint
import com.selrevan.acquisition.client.infrastructure.api.response.LastWinningsResponse
import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest

class LastWinningsRequest : NetworkRequest<LastWinningsResponse>(LastWinningsEndpoint(), AuthType.TOKEN)
