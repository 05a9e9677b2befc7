/*
 * Enumerates the states of a special offer, with EMPTY standing for no offer.
 */
package com.selrevan.sportsbook.choice.ui.prematch

enum class SpecialOfferState {
    EMPTY,
    SUPEROFERTA,
    HIT_DNIA
}
