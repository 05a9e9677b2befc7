/*
 * Returns the matchId of a LiveMatchtile as the value that identifies it.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile

private object LiveMatchtileId : Function1<LiveMatchtile, Any?> by { liveMatchtile -> liveMatchtile.matchId }
