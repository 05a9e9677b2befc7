/*
 * Maps a prematch tile to the id of its match.
 */
package com.selrevan.sportsbook.choice.gui.search

import com.selrevan.sportsbook.choice.ui.prematch.PrematchTileViewState

private object PrematchTileId : Function1<PrematchTileViewState, Any?> by { tile -> tile.match.id }
