/*
 * Declares suspend calls that set and read RG limits and that self-exclude or freeze the account,
 * each returning a Response.
 */
package com.selrevan.api

import com.selrevan.dto.Empty
import com.selrevan.dto.RGLimitsBlockResponse
import com.selrevan.dto.RGLimitsGetResponse
import com.selrevan.dto.RGLimitsSetRequest

interface RGLimitApi {
    suspend fun setRGLimits(request: RGLimitsSetRequest): Response<Empty>
    suspend fun getRGLimits(): Response<RGLimitsGetResponse>
    suspend fun setRGExcludeSelf(): Response<RGLimitsBlockResponse>
    suspend fun setRGFreezeAccount(): Response<RGLimitsBlockResponse>
}
