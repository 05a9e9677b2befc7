/*
 * Bundles every input that ticket creation needs into one value: the coupon, the betslip settings,
 * two boolean options and the processing identifier.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.sportsbook.betting.domain.valueObject.ProcessingUUID
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon

data class CreateTicketArgs(
    val coupon: Coupon,
    val settings: BetslipSettings,
    val useDepositAccount: Boolean,
    val betECoupon: Boolean,
    val processingUUID: ProcessingUUID,
)
