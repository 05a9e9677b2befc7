/*
 * Maps a service info response to ServiceInfo. The service message is kept only when
 * serviceEnabled is false, so an enabled service yields null.
 */
package com.selrevan.app.infrastructure.mapping

import com.selrevan.app.domain.entity.ServiceInfo
import com.selrevan.app.infrastructure.api.model.response.ServiceInfoResponse

internal fun ServiceInfoResponse.toDomainServiceInfo(): ServiceInfo {
    return ServiceInfo(
        minVersion = this.result.minVer,
        serviceDisabledMessage = if (!this.result.serviceEnabled) this.result.serviceMessage else null,
    )
}
