/*
 * Fetches virtual sport offers by unpacking the args object into region and market filter ids for
 * the operation.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportOffersOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer

class GetVirtualSportOffersUseCase(
    private val getVirtualSportOffersOperation: GetVirtualSportOffersOperation
) : UseCase<GetVirtualSportOffersUseCaseArgs, List<VirtualSportOffer>>() {
    override suspend fun build(args: GetVirtualSportOffersUseCaseArgs): List<VirtualSportOffer> {
        // Either id may be null, since both default to null in the args class.
        return getVirtualSportOffersOperation.getOffers(args.regionId, args.marketFilterId)
    }
}
