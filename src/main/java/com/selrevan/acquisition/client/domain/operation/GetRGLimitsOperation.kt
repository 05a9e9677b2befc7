package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit

/**
 * Nullable result, yet SetRGLimitsOperation requires a non-null RGLimit.
 */
interface GetRGLimitsOperation {
    suspend fun getRGLimits(): RGLimit?
}
