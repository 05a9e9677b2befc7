/*
 * Bundles sport sections with optional popular leagues; defaults give an empty list and null.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.allsports

import com.selrevan.sportsbook.choice.domain.entity.PopularLeague

data class AllSportsDataSet(
    val sections: List<AllSportsSection> = emptyList(),
    val popularLeagues: List<PopularLeague>? = null,
)
