/*
 * Describes a DELETE for a single draft e-coupon, addressed by id.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * The id is appended to the drafts path as given, and no serializer is supplied for the reply.
 */
internal class DeleteECouponEndpoint(deleteECouponId: String) : Endpoint<Unit>(
    path = "/mobile/v2/ticket/drafts/$deleteECouponId",
    responseSerializer = null,
    method = RequestHttpMethod.Delete,
)
