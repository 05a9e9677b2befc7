/*
 * Marker view state for the games screen; it holds no fields.
 */
package com.selrevan.sportsbook.choice.ui.games

import com.selrevan.core.ui.architecture.ViewState

class GamesViewState : ViewState
