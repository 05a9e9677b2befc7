/*
 * Contract for submitting a BSCoupon and for answering with a Boolean accept flag, in three call
 * styles: a TaskInfo return, a suspending Response, and listener callbacks on
 * BettingRepoImpl.OnResponseListener.
 */
package com.selrevan.repo

import com.selrevan.api.Response
import com.selrevan.dto.BSTicketResponse
import com.selrevan.entity.BSCoupon
import com.selrevan.util.TaskInfo

interface BettingRepo {

    /**
     * Unchecked exception carrying the error messages plus a suggested value and match id, either
     * of which may be null.
     */
    class CustomBetFailure(
        val errors: List<String>,
        val suggestedValue: Double?,
        val matchId: Long?
    ) : RuntimeException()

    fun bet(coupon: BSCoupon) : TaskInfo<BSTicketResponse>

    suspend fun acceptNewValueAndroid(pAccept: Boolean): Response<BSTicketResponse>

    // DEPRECATED
    @Deprecated(level = DeprecationLevel.WARNING, message = "Temporary wrapper only, use bet instead")
    fun bet(coupon: BSCoupon, onResponseListener: (BettingRepoImpl.OnResponseListener<BSTicketResponse>))

    fun acceptNewValueIOS(pAccept: Boolean, onResponseListener: BettingRepoImpl.OnResponseListener<BSTicketResponse>)
}
