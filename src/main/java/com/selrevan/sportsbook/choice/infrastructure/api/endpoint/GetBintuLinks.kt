/*
 * Describes a GET of stream links for one id, where id fills the path as /stream/{id} and the
 * reply is decoded as a single BintuResponse.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BintuResponse

internal class GetBintuLinks(id: String) : Endpoint<BintuResponse>(
    path = "/stream/$id",
    responseSerializer = BintuResponse.serializer(),
    method = RequestHttpMethod.Get,
)
