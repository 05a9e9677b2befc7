package com.selrevan.sportsbook.choice.infrastructure.api.operation

/**
 * Sentinel -1 standing for "no game" where a game id is expected.
 */
const val NO_GAME = -1L
