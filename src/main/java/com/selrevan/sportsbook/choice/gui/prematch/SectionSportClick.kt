/*
 * Binds one sport to a sport-click callback, giving a no-argument handler that calls it with that
 * sport.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

private class SectionSportClick(
    private val onSportClick: (Sport) -> Unit,
    private val sport: Sport,
) : () -> Unit {
    override fun invoke() = onSportClick(sport)
}
