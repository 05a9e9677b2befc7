package com.selrevan.sportsbook.betting.ui.betslip

/**
 * Carries no data: the recommendation sheet reads the betslip itself.
 */
data object OpenRecommendations : BetslipEvent()
