/*
 * A no-op sport-click callback that ignores the sport it receives.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

private object SectionSportClickDefault : (Sport) -> Unit {
    override fun invoke(sport: Sport) = Unit
}
