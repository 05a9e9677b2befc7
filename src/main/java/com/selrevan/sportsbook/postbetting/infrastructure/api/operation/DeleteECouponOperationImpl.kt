/*
 * Deletes one e-coupon by wrapping its id in a DeleteECouponRequest and running that request
 * through ApiManager with the my-bets API config.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteECouponOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.DeleteECouponRequest

internal class DeleteECouponOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig
) : DeleteECouponOperation {
    override suspend fun invoke(deleteECouponId: String) {
        // The id is passed on unchanged, so an empty or unknown id is not checked here.
        val request = DeleteECouponRequest(deleteECouponId)
        apiManager.executeRequest(request, apiConfig)
    }

}
