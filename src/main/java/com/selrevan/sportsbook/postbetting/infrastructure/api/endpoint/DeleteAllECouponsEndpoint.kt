/*
 * Describes a DELETE on the whole drafts path, with no id segment.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod

/**
 * Passes a null serializer, so no decoder is supplied for the reply.
 */
internal class DeleteAllECouponsEndpoint: Endpoint<Unit>(
    path = "/mobile/v2/ticket/drafts",
    responseSerializer = null,
    method = RequestHttpMethod.Delete,
)
