/*
 * Defines the events the prematch sport screen sends to its parent. Each event carries the entity
 * or sport id needed to open the next screen, and PopBackStack covers leaving. All of them extend
 * Event typed on PrematchSportViewState.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

sealed class PrematchSportEvent : Event<PrematchSportViewState>() {

    class OpenLeague(
        val league: League,
    ) : PrematchSportEvent()

    class OpenMarketSelector(
        val sportId: Long,
    ) : PrematchSportEvent()

    class OpenMatchDetail(
        val match: Match,
    ) : PrematchSportEvent()

    class OpenRegion(
        val region: Region,
    ) : PrematchSportEvent()

    class OpenStatistics(
        val match: Match,
    ) : PrematchSportEvent()

    /**
     * This is an object because it carries no data, so one shared instance suffices.
     */
    object PopBackStack : PrematchSportEvent()
}
