/*
 * Declares one suspending call returning the list of VirtualSportMarketsFilter entries.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter

interface GetVirtualSportMarketsFilterOperation {
  suspend fun getMarketsFilter(): List<VirtualSportMarketsFilter>
}
