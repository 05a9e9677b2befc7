/*
 * A suspending call accepting an RGLimit, the type that GetRGLimitsOperation returns.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.RGLimit

interface SetRGLimitsOperation {
    suspend fun setRGLimits(limits: RGLimit)
}
