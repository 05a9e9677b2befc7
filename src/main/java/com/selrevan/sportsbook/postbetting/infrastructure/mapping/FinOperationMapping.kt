/*
 * Maps financial operation responses to FinanceOperation objects, copying fields and deriving an
 * incoming or outgoing direction.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.mapping

import com.selrevan.sportsbook.postbetting.infrastructure.api.response.FinOperationsResponse
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation.Direction

fun FinOperationsResponse.FinOperationResponse.toFinanceOperation() = FinanceOperation(
	amount = amount,
	createdAt = createdAt,
	description = description,
	direction = getDirection(this),
	ticketNumber = ticketNumber,
	typeName = type.name
)

/**
 * OUTGOING only when the two direction numbers have opposite signs: -1 * 1 = -1 gives OUTGOING,
 * while -1 * -1 = 1 or any zero product gives INCOMING.
 */
fun getDirection(
	operationResponse: FinOperationsResponse.FinOperationResponse
) = if (operationResponse.direction * operationResponse.type.direction < 0) Direction.OUTGOING else Direction.INCOMING
