/*
 * Emits a Unit tick after initialDelay, then one every period, for as long as the flow is
 * collected.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ObserveTickerOperation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

internal class ObserveTickerOperationImpl : ObserveTickerOperation {
    override fun observeTicks(period: Duration, initialDelay: Duration): Flow<Unit> = flow {
        delay(initialDelay)
        emit(Unit)
        // Each period is counted from when emit returns, so a slow collector lengthens the gap;
        // the loop ends only when the collector is cancelled.
        while (true) {
            delay(period)
            emit(Unit)
        }
    }
}
