/*
 * Defines the one-off events the prematch sport events screen sends to its observers.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

sealed class PrematchSportEventsEvent : Event<PrematchSportEventsViewState>() {

    object OpenMarketSelector : PrematchSportEventsEvent()

    /**
     * Carries the match the user acted on, for the receiver to open.
     */
    class OpenMatchDetail(val match: Match) : PrematchSportEventsEvent()

    class OpenStatistics(val match: Match) : PrematchSportEventsEvent()
}
