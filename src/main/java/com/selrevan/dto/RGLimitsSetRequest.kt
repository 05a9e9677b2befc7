/*
 * Holds four limits, daily and monthly login duration and stakes, plus a client, for
 * serialization. create copies the shared client from RGLimitsRequest.Body, then fills each limit
 * from BSRGLimits through getValue.
 */
package com.selrevan.dto

import com.selrevan.entity.BSRGLimits
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RGLimitsSetRequest(var limits: Limits = Limits()) {

    @Serializable
    data class Limits(
        @SerialName("login_duration/day")
        var loginDurationDay: Long? = null,
        @SerialName("login_duration/month")
        var loginDurationMonth: Long? = null,
        @SerialName("stakes/day")
        var stakesDay: Long? = null,
        @SerialName("stakes/month")
        var stakesMonth: Long? = null
    )

    var client: RGLimitsRequest.Client? = null

    companion object {
        fun create(limitList: BSRGLimits, limitItem: BSRGLimits.LimitItem? = null): RGLimitsSetRequest {
            val request = RGLimitsSetRequest(limits = Limits())
            request.client = RGLimitsRequest.Body.client
            // Every call gets limitItem, but only the limit of the same type takes its value; a
            // stakesDay item leaves the other three to pending or stored values.
            request.limits.loginDurationDay = getValue(limitList.loginDay, limitItem)
            request.limits.loginDurationMonth = getValue(limitList.loginMonth, limitItem)
            request.limits.stakesDay = getValue(limitList.stakesDay, limitItem)
            request.limits.stakesMonth = getValue(limitList.stakesMonth, limitItem)
            return request
        }

        // Uses the new item when its type matches, otherwise the pending value, otherwise the original value
        private fun getValue(orgItem: BSRGLimits.LimitItem, newItem: BSRGLimits.LimitItem? = null) = when {
            newItem != null && newItem.type == orgItem.type -> newItem.value
            // Pending values are text here; non-numeric text yields null.
            orgItem.pending != null -> orgItem.pending?.value?.toLongOrNull()
            // Reached only when nothing is pending; a changed item of another type makes the
            // fallback read orgValue, not value.
            newItem == null -> orgItem.value
            else -> orgItem.orgValue.toLongOrNull()
        }
    }
}
