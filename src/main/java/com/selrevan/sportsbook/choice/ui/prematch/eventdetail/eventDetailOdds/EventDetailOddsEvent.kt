/*
 * Defines the one-off events the odds screen emits: scrolling to the top, or opening a PDF or web
 * link by URL.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.selrevan.core.ui.architecture.Event

sealed class EventDetailOddsEvent : Event<EventDetailOddsViewState>() {
    data object ScrollToTop : EventDetailOddsEvent()
    data class OpenPdfLink(val url: String) : EventDetailOddsEvent()
    class OpenWebLink(val url: String) : EventDetailOddsEvent()
}
