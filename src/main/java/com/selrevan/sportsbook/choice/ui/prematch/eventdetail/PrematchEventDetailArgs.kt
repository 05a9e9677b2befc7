/*
 * Navigation arguments for the prematch event detail screen, identifying the match.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

data class PrematchEventDetailArgs(val matchId: Long)
