/*
 * Keys a live match tile by its match id, ignoring its other fields.
 */
package com.selrevan.sportsbook.choice.gui.home

import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

internal object MatchIdKey : (LiveMatchtile) -> Any {
    override fun invoke(matchTile: LiveMatchtile): Any = matchTile.matchId
}
