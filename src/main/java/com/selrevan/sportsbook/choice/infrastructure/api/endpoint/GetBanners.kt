/*
 * Describes a GET of the mobile banner list that takes no arguments, so every instance targets the
 * same fixed path; the JSON body is decoded with a list serializer into List<BannerResponse>.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BannerResponse
import kotlinx.serialization.builtins.ListSerializer

internal class GetBanners() : Endpoint<List<BannerResponse>>(
    path = "/banner/MOBILE_BANNER/list",
    responseSerializer = ListSerializer(BannerResponse.serializer()),
    method = RequestHttpMethod.Get,
)
