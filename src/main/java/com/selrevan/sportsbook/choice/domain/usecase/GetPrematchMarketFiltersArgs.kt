/*
 * The time filter and sport id are required, while the region and league ids are optional and
 * default to null.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

data class GetPrematchMarketFiltersArgs(
    val timeFilter: TimeFilter,
    val sportId: Long,
    val regionId: Long? = null,
    val leagueId: Long? = null,
)
