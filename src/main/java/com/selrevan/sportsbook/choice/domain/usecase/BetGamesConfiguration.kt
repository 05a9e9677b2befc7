/*
 * Immutable bet games settings, compared and copied by value as a data class.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class BetGamesConfiguration(
    val isInMaintenance: Boolean,
    val howToPlayUrl: String,
    val shouldShowWelcomeModal: Boolean,
    val serverTimeShift: Long,
    val isUAT: Boolean
)
