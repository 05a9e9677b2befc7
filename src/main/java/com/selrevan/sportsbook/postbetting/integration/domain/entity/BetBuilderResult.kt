/*
 * Outcome of a bet builder item: DEFAULT besides win, loss and void.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

enum class BetBuilderResult {
    DEFAULT,
    WIN,
    LOST,
    VOID
}
