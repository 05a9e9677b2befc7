/*
 * Token-authenticated request with no parameters that targets DeleteAllECouponsEndpoint. Its
 * result type is Unit, so callers get no response value.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.DeleteAllECouponsEndpoint

internal class DeleteAllECouponsRequest : NetworkRequest<Unit>(
    endpoint = DeleteAllECouponsEndpoint(),
    authType = AuthType.TOKEN
)
