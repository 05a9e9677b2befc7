/*
 * Acts as a function that turns a live sports set into live match tiles, passing the links, pinned
 * matches and favourite leagues stored in the meta given at construction.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.toMatchtiles

internal class SearchMatchtilesTransform(
    private val meta: ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta
) : (ObserveLiveMatchesSportsSetUseCase.MatchesSportSet) -> List<LiveMatchtile> {

    override fun invoke(
        it: ObserveLiveMatchesSportsSetUseCase.MatchesSportSet
    ): List<LiveMatchtile> {
        // The same meta is reused for every set passed in.
        return it.items.toMatchtiles(
            meta.links,
            meta.pinnedMatches,
            meta.favouriteLeagues,
            true
        )
    }
}
