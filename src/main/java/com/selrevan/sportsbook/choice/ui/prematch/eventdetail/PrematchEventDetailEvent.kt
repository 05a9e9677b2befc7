/*
 * Lists the one-off events the prematch event detail screen can emit: opening web, PDF or deep
 * links, popping the back stack, changing the header color, and opening a sport, region or league.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

sealed class PrematchEventDetailEvent : Event<PrematchEventDetailViewState>() {

    class OpenWebLink(val url: String) : PrematchEventDetailEvent()
    /**
     * As a data class, two instances with the same url are equal, while OpenWebLink instances
     * compare by identity.
     */
    data class OpenPdfLink(val url: String) : PrematchEventDetailEvent()
    class OpenDeepLink(val deepLink: DeepLinks, val isLoggedIn: Boolean) : PrematchEventDetailEvent()
    object PopBackStack : PrematchEventDetailEvent()
    data class SetHeaderColor(val color: String?) : PrematchEventDetailEvent()
    class OpenSport(val sport: Sport) : PrematchEventDetailEvent()
    class OpenRegion(val region: Region) : PrematchEventDetailEvent()
    class OpenLeague(val league: League) : PrematchEventDetailEvent()

}
