/*
 * Sends one request with no arguments through the shared ApiManager, using the my-bets API config,
 * to delete all e-coupons, and returns nothing to the caller.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.DeleteAllECouponsOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.DeleteAllECouponsRequest

internal class DeleteAllECouponsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig
) : DeleteAllECouponsOperation {
    override suspend fun invoke() {
        val request = DeleteAllECouponsRequest()
        // The result of executeRequest is dropped, so the function only reports completion or an
        // exception.
        apiManager.executeRequest(request, apiConfig)
    }
}
