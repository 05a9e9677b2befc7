/*
 * Turns RGLimitApi calls into BSRGLimits results, with BSRGLimits.NIL as the fallback. Each write
 * call checks the raw HTTP status code and, on the expected code, re-reads the limits through
 * getRGLimits. A successful write therefore returns freshly fetched limits rather than the values
 * sent. Limit writes expect 204 No Content, while freeze and self-exclusion expect 200 OK.
 */
package com.selrevan.repo

import com.selrevan.api.RGLimitApi
import com.selrevan.api.isSuccess
import com.selrevan.base.BaseRepo
import com.selrevan.dto.RGLimitsSetRequest
import com.selrevan.entity.BSRGLimits
import io.ktor.http.HttpStatusCode

class RGLimitRepoImpl(private val rgLimitApi: RGLimitApi) : BaseRepo(), RGLimitRepo {

    override suspend fun getRGLimits(): BSRGLimits {
        val response = rgLimitApi.getRGLimits()
        // NIL covers both a failed response and a successful one whose value or RGLimitData is
        // null.
        val res = if (response.isSuccess())
            response.value?.RGLimitData ?: BSRGLimits.NIL
        else
            BSRGLimits.NIL
        return res
    }

    override suspend fun setRGLimits(limits: BSRGLimits): BSRGLimits {
        val request = RGLimitsSetRequest.create(limits)
        val response = rgLimitApi.setRGLimits(request)
        // Only 204 counts as success here; any other status, including 200, yields NIL without a
        // re-read.
        val res = if (response.statusCode == HttpStatusCode.NoContent.value) {
            getRGLimits()
        } else {
            BSRGLimits.NIL
        }
        return res
    }

    override suspend fun resetRGLimit(limitList: BSRGLimits, limitItem: BSRGLimits.LimitItem): BSRGLimits {
        // Uses the same setRGLimits endpoint, with the request built from the full list plus the
        // single item.
        val request = RGLimitsSetRequest.create(limitList, limitItem)
        val res = rgLimitApi.setRGLimits(request)
        val limitRes = if (res.statusCode == HttpStatusCode.NoContent.value) {
            getRGLimits()
        } else {
            BSRGLimits.NIL
        }
        return limitRes
    }

    override suspend fun setRGFreezeAccount(): BSRGLimits {
        val response = rgLimitApi.setRGFreezeAccount()
        // Unlike the limit writes, this expects 200, so a 204 here would return NIL.
        val res = if (response.statusCode == HttpStatusCode.OK.value) {
            getRGLimits()
        } else {
            BSRGLimits.NIL
        }
        return res
    }

    override suspend fun setRGExcludeSelf(): BSRGLimits {
        val response = rgLimitApi.setRGExcludeSelf()
        val res = if (response.statusCode == HttpStatusCode.OK.value) {
            getRGLimits()
        } else {
            BSRGLimits.NIL
        }
        return res
    }
}
