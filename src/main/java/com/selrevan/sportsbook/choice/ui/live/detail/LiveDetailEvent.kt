/*
 * Commands the live detail screen sends once for the view layer to carry out: navigation,
 * scrolling, links and header color.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class LiveDetailEvent : Event<LiveDetailViewState>() {
    data object PopBackStack : LiveDetailEvent()

    data object ScrollToTop : LiveDetailEvent()

    data class OpenWebLink(val url: String) : LiveDetailEvent()

    data class SetHeaderColor(val color: String?) : LiveDetailEvent()

    /**
     * Carries login state with the link.
     */
    data class OpenDeepLink(
        val deepLink: DeepLinks,
        val isLoggedIn: Boolean,
    ) : LiveDetailEvent()
}
