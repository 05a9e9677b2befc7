package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.GetSelectedMarketTypeOperation
import kotlinx.coroutines.flow.Flow

class ObserveSelectedMarketTypeUseCase(
    private val operation: GetSelectedMarketTypeOperation,
) : FlowUseCase<Unit, MarketType>() {

    /**
     * Forwards the operation's stream unchanged; it emits from the first selected market type on.
     */
    override fun build(args: Unit): Flow<MarketType> {
        return operation.getObservableSelectedMarketType()
    }

}
