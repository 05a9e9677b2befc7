/*
 * Supplies a favorite-league click handler with an empty body, ignoring every call.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

internal val MatchtileCollapseHeaderFavoriteLeagueClickDefault: () -> Unit = {}
