/*
 * Describes the GET that fetches the result of a cashout by its id, decoded as CashoutInfo.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutInfo

/**
 * The uuid goes into the path exactly as passed.
 */
internal class CashoutInfoEndpoint(uuid: String) : Endpoint<CashoutInfo>(
    path = "/v1/ticket/cashout-result/$uuid",
    method = RequestHttpMethod.Get,
    responseSerializer = CashoutInfo.serializer(),
)
