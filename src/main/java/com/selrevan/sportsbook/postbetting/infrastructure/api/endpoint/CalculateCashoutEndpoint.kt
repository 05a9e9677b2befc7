/*
 * Describes the POST that sends a CalculateCashoutRequestBody to the cashout-calculation path and
 * decodes the reply as CalculateCashoutResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CalculateCashoutRequestBody
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CalculateCashoutResponse

/**
 * Takes no URL parameters, so all input travels in the serialized body.
 */
internal class CalculateCashoutEndpoint(body: CalculateCashoutRequestBody) :
    Endpoint<CalculateCashoutResponse>(
        path = "/v1/ticket/cashout-calculation",
        body = body,
        responseSerializer = CalculateCashoutResponse.serializer(),
        method = RequestHttpMethod.Post,
    )
