package com.selrevan.sportsbook.betting.integration.domain.valueObject

/// Describes the acceptance for position odd changes.
enum class OddsAcceptance {
    /**
     * Declaration order fixes each ordinal, so reordering changes any value stored by ordinal.
     */
    NONE,
    ALL,
    HIGHER
}
