/*
 * Holds the inputs for fetching the prematch offer by market. Region and league may be left out
 * and then default to null. marketIds has no default and must be passed.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

data class GetPrematchOfferByMarketTypeUseCaseArgs(
    val timeFilter: TimeFilter,
    val sportId: Long,
    val regionId: Long? = null,
    val leagueId: Long? = null,
    val marketIds: List<Long>
)
