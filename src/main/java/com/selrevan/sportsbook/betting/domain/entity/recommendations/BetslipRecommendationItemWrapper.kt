/*
 * Wraps a recommendation item for lazy loading: by default it has no data and is marked in
 * progress.
 */
package com.selrevan.sportsbook.betting.domain.entity.recommendations

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem

data class BetslipRecommendationItemWrapper(
    val id: Long,
    val data: BetslipRecommendationItemData? = null,
    val inProgress: Boolean = true,
) : LazyItem {
    /**
     * The key depends only on id, so id 42 always gives "BetslipRecommendationItemData: 42",
     * whatever the data.
     */
    override val key = "BetslipRecommendationItemData: $id"
}
