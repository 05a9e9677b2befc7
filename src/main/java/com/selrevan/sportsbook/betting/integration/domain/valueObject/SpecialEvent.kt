/*
 * Lists two special offer kinds: hit of the day and super offer.
 */
package com.selrevan.sportsbook.betting.integration.domain.valueObject

enum class SpecialEvent {
    HIT_OF_THE_DAY,
    SUPER_OFFER,
}
