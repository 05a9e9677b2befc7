/*
 * Places a ticket. The coupon is converted into a ticket request together with the betslip
 * settings, the deposit-account choice, the e-coupon flag and the request UUID. The request is
 * sent with the betting API config through the custom-error path, and the reply is mapped to
 * TicketProcessing.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.betting.domain.api.operation.CreateTicketOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import com.selrevan.sportsbook.betting.infrastructure.api.mapping.toDomainTicket
import com.selrevan.sportsbook.betting.infrastructure.api.mapping.toTicketRequest
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

class CreateTicketOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: BettingApiConfig,
) : CreateTicketOperation {

    /**
     * The betECoupon parameter is passed on as allowECouponMode, and requestUUID goes into the
     * request unchanged; GetTicketStatusOperationImpl also takes a requestUUID.
     */
    override suspend operator fun invoke(
        requestUUID: String,
        coupon: Coupon,
        settings: BetslipSettings,
        useDepositAccount: Boolean,
        betECoupon: Boolean,
    ): TicketProcessing =
        apiManager.executeRequestWithCustomError(
            coupon.toTicketRequest(
                betslipSettings = settings,
                useDepositAccount = useDepositAccount,
                allowECouponMode = betECoupon,
                requestUUID = requestUUID,
            ),
            apiConfig
        )
            .toDomainTicket()
}
