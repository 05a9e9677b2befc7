/*
 * Token-authenticated request that targets DeleteECouponEndpoint for one id. It is typed on Unit,
 * so it carries no response value.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.DeleteECouponEndpoint

/**
 * The id is not checked here, so an empty or malformed string reaches the endpoint unchanged.
 */
internal class DeleteECouponRequest(
    deleteECouponId: String
) : NetworkRequest<Unit>(
    endpoint = DeleteECouponEndpoint(deleteECouponId = deleteECouponId),
    authType = AuthType.TOKEN
)
