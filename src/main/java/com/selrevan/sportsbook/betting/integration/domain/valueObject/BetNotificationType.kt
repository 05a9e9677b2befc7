package com.selrevan.sportsbook.betting.integration.domain.valueObject

/**
 * Enum: BetNotificationType
 *
 * Tracks user's interest.
 */
enum class BetNotificationType {
    /**
     * Ordinals follow declaration order, so reordering these entries changes each entry's ordinal.
     */
    OFF,
    WIN,
    ALL;
}
