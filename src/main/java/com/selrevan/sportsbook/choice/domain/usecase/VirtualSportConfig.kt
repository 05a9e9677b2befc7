package com.selrevan.sportsbook.choice.domain.usecase

/**
 * Configuration data class for virtual sport-related settings.
 *
 * @property shouldShowWelcomeModal Whether the welcome modal should be displayed
 * @property isInMaintenance Whether virtual sports are currently in maintenance mode
 */
data class VirtualSportConfig(
    val shouldShowWelcomeModal: Boolean,
    val isInMaintenance: Boolean
)
