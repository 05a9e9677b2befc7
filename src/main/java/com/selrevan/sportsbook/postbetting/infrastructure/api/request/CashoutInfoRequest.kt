/*
 * Builds a token-authenticated NetworkRequest whose endpoint is addressed by a single uuid string.
 * The reply is typed as the domain CashoutInfo directly, with no separate response class.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.CashoutInfoEndpoint
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutInfo

internal class CashoutInfoRequest(
    uuid: String,
) : NetworkRequest<CashoutInfo>(
    endpoint = CashoutInfoEndpoint(uuid = uuid),
    authType = AuthType.TOKEN,
)
