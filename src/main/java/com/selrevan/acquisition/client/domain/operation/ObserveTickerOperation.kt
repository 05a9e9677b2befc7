package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow

interface ObserveTickerOperation {
    /**
     * Both parameters are Long, so pass period and initialDelay by name.
     */
    fun observeTicks_QTBD994(period: Long, initialDelay: Long): Flow<Unit?>
}
