/*
 * Declares a suspending fetch of virtual sport offers, with the region id and the market filter id
 * both nullable.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer

interface GetVirtualSportOffersOperation {
  suspend fun getOffers(
    regionId: Long?,
    marketFilterId: Long?,
  ): List<VirtualSportOffer>
}
