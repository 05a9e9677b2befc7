/*
 * Declares suspending operations that read, set, reset, freeze and self-exclude responsible gaming
 * limits, each returning a BSRGLimits value.
 */
package com.selrevan.repo

import com.selrevan.entity.BSRGLimits

interface RGLimitRepo {
    suspend fun getRGLimits(): BSRGLimits
    suspend fun setRGLimits(limits: BSRGLimits): BSRGLimits
    suspend fun resetRGLimit(limitList: BSRGLimits, limitItem: BSRGLimits.LimitItem): BSRGLimits
    suspend fun setRGFreezeAccount(): BSRGLimits
    suspend fun setRGExcludeSelf(): BSRGLimits
}
