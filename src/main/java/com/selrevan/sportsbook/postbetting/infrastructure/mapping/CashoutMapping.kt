/*
 * Converts cashout API responses into domain entities: a calculated ticket item becomes a
 * CashoutCalculation, and a socket message becomes a CashoutSocketResult. Fields are copied as
 * they are, and missing nested values stay null.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.mapping

import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CalculateCashoutResponse
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CashoutSocketResultResponse
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutSocketResult

internal fun CalculateCashoutResponse.TicketItem.toDomain(): CashoutCalculation = CashoutCalculation(
	ticketNumber = this.ticketNumber,
	isPermitted = this.cashout?.isPermitted,
	valueBrutto = this.cashout?.valueBrutto
)

internal fun CashoutSocketResultResponse.toCashoutSocketResult() = CashoutSocketResult(
	name = name,
	data = CashoutSocketResult.Data(
		result = data?.result,
		error = CashoutSocketResult.Error(
			code = data?.error?.code,
			reason = data?.error?.reason,
			expectedCashoutValue = data?.error?.expectedCashoutValue
		),
		amount = data?.amount
	)
)
