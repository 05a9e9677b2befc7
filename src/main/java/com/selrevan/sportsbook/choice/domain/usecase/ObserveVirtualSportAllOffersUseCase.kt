/*
 * Exposes the virtual sport offers held by the operation as a flow use case. The flow maps each
 * offers key to its list of odds. The Unit argument is ignored.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.domain.operation.VirtualSportAllOffersOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow

class ObserveVirtualSportAllOffersUseCase(
    private val virtualSportOffersOperation: VirtualSportAllOffersOperation
) : FlowUseCase<Unit, Map<VirtualSportOffersKey, List<Odd>>>() {

    /**
     * Returns the operation's offers property directly, with no mapping or filtering.
     */
    override fun build(args: Unit): Flow<Map<VirtualSportOffersKey, List<Odd>>> = virtualSportOffersOperation.offers
}
