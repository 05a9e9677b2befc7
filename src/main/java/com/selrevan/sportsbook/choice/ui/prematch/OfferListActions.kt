/*
 * Callbacks an offer list calls to refresh, open a match's detail or statistics, or toggle an
 * odd's selection for a match.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

interface OfferListActions {
    fun refresh()
    fun openMatchDetail(match: Match)
    fun openMatchStatistics(match: Match)
    fun toggleOddSelection(match: Match, odd: Odd)
}
