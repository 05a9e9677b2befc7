/*
 * Fetches the cashout info for a given uuid through ApiManager and returns the reply unchanged as
 * CashoutInfo.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutInfoOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CashoutInfoRequest
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutInfo

internal class CashoutInfoOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
) : CashoutInfoOperation {

    /**
     * The result of executeRequest is already typed as CashoutInfo, so nothing is mapped. Any
     * exception from executeRequest reaches the caller, because nothing catches it here.
     */
    override suspend fun invoke(uuid: String): CashoutInfo {
        val response = apiManager.executeRequest(
            request = CashoutInfoRequest(uuid),
            apiConfig = apiConfig
        )
        return response
    }
}
