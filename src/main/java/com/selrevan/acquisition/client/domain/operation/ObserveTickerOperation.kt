package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

interface ObserveTickerOperation {
    /**
     * Both parameters are Durations, so pass period and initialDelay by name.
     */
    fun observeTicks(period: Duration, initialDelay: Duration): Flow<Unit>
}
