/*
 * Callbacks for user interaction with a live match tile, all with empty defaults so implementers
 * override only what they handle.
 */
package com.selrevan.sportsbook.choice.ui.live.common

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

interface LiveMatchtileActions {
    fun onMatchtileClick(matchtile: LiveMatchtile) {}
    fun toggleOddSelection(matchtile: LiveMatchtile, odd: Odd) {}
    fun onStreamClick(matchtile: LiveMatchtile){}
    fun onCollapseClick(matchtile: LiveMatchtile){}
    fun onFavoriteLeagueClick(matchtile: LiveMatchtile){}
    fun onPinClick(matchtile: LiveMatchtile){}
}
