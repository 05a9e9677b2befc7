package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

/**
 * Preview built from a default view state, with actions that do nothing.
 */
fun EventDetailOddsScreenPreviewDefault() = EventDetailOddsScreenPreview(EventDetailOddsViewState())
