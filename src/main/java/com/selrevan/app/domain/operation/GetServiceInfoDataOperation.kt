/*
 * Suspending fetch of service info data; the result may be null.
 */
package com.selrevan.app.domain.operation

import com.selrevan.app.domain.entity.ServiceInfo

interface GetServiceInfoDataOperation {
    suspend fun getServiceInfoData(): ServiceInfo?
}
