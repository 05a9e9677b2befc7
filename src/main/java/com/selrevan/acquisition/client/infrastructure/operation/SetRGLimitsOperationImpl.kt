/*
 * Sends responsible-gaming limits to the server: the four limits become the four fields of the
 * request body, which ApiManager sends with the RG limits config.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.SetRGLimitsOperation
import com.selrevan.acquisition.client.infrastructure.api.body.SetRGLimitBody
import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.api.request.SetRGLimitsRequest
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class SetRGLimitsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RGLimitsApiConfig,
) : SetRGLimitsOperation {

    /**
     * The response is discarded; the function only completes or throws.
     */
    override suspend fun setRGLimits(limits: RGLimit) {
        apiManager.executeRequest(
            request = SetRGLimitsRequest(
                body = limits.toRequestBody()
            ),
            apiConfig = apiConfig
        )
    }

    /**
     * Each field takes the pending value when present, otherwise the current one; for daily hours
     * with pending 4 and current 6 it sends 4, and with pending null it sends 6.
     */
    private fun RGLimit.toRequestBody(): SetRGLimitBody {
        return SetRGLimitBody(
            SetRGLimitBody.Limits(
                loginDurationDay = this.hoursDaily.pendingValue ?: this.hoursDaily.currentValue,
                loginDurationMonth = this.hoursMonthly.pendingValue ?: this.hoursMonthly.currentValue,
                stakesDay = this.stakesDaily.pendingValue ?: this.stakesDaily.currentValue,
                stakesMonth = this.stakesMonthly.pendingValue ?: this.stakesMonthly.currentValue,
            )
        )
    }
}
