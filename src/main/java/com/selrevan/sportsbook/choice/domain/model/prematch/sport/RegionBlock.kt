/*
 * Groups one region's league entries with an optional icon for that region.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.sport

import com.selrevan.sportsbook.choice.integration.domain.entity.Region

data class RegionBlock(
    val region: Region,
    val leagues: List<LeagueItem>,
    val regionIcon: String?,
)
