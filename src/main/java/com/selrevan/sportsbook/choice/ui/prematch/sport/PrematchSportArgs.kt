/*
 * Bundles a sport's numeric id with its string code as one value.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport

data class PrematchSportArgs(
    val sportId: Long,
    val sportCode: String,
)
