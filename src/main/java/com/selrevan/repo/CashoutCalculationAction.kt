/*
 * Fetches a cashout calculation through the repository's client API and stores the result in a
 * caller-supplied reference.
 */
package com.selrevan.repo

import com.selrevan.dto.CashoutCalculationRequest
import com.selrevan.dto.CashoutCalculationResponse
import kotlin.jvm.internal.Ref

internal class CashoutCalculationAction(
	private val response: Ref.ObjectRef<CashoutCalculationResponse?>,
	private val impl: ClientRepoImpl,
	private val request: CashoutCalculationRequest,
) {
	
	suspend fun run() {
		// Callers should read response.element only after run returns, and it may be null.
		response.element = impl.clientApi.getCashoutCalculation(request).value
	}
}
