/*
 * Carries preformatted count and win range strings as a LazyItem.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.entity.LazyItem

data class BetslipMistakes(
    val count: String,
    val winFrom: String,
    val winTo: String
) : LazyItem {
    /**
     * The key uses count alone, so instances with equal counts share a key.
     */
    override val key: String = "MaxicombiMistakes: $count"
}
