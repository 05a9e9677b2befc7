/*
 * Requests the home banners as a List of BannerResponse from the parameterless GetBanners
 * endpoint, with AuthType.NONE.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.request.rest

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.choice.infrastructure.api.endpoint.GetBanners
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BannerResponse

/**
 * Has no parameters, so each instance is interchangeable with any other.
 */
class GetHomeBannersRequest: NetworkRequest<List<BannerResponse>>(GetBanners(), authType = AuthType.NONE)
