/*
 * Contract that suspends to obtain a flow of cashout socket results for the given socket url, so
 * callers collect results rather than receive one value.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutSocketResult
import kotlinx.coroutines.flow.Flow

interface CashoutResultOperation {
    suspend operator fun invoke(socketUrl:String): Flow<CashoutSocketResult>
}
