/*
 * A suspending fetch of one RGLimit value, the same type that SetRGLimitsOperation accepts.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit

interface GetRGLimitsOperation {
    suspend fun getRGLimits(): RGLimit
}
