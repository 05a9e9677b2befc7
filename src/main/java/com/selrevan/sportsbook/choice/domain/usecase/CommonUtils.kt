/*
 * Internal helpers for prematch data sequences: one keeps items matching a time filter, the other
 * orders items by sport and then league.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.domain.util.toArgs
import com.selrevan.sportsbook.choice.domain.util.toConstraint
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

internal fun Sequence<PrematchData>.applyTimeFilter(timeFilter: TimeFilter): Sequence<PrematchData> {
    return if (timeFilter != TimeFilter.All) {
        // Built only when the first element is tested, so an empty sequence never builds the
        // constraint.
        val belongsToTimeFrame by lazy { timeFilter.toArgs().toConstraint() }
        this.filter { belongsToTimeFrame(it) }
    } else {
        this
    }
}

/**
 * sortedBy is stable, so the later sport sort wins and league order only breaks ties, with nulls
 * first: (sport 1, league 2), (sport 1, league 1), (sport 0, league 5) becomes sport 0, then
 * leagues 1 and 2.
 */
internal fun Iterable<PrematchData>.inLeagueOrder(): Sequence<PrematchData> =
    this.asSequence().sortedBy { it.league?.order }
        .sortedBy { it.sport?.order }
