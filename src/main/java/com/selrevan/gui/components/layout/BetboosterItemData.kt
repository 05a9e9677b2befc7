/*
 * Carries a tip name, market name and Odd, plus a selected flag defaulting to false.
 */
package com.selrevan.gui.components.layout

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

data class BetboosterItemData(
    val tipName: String,
    val marketName: String,
    val odd: Odd,
    val selected: Boolean = false
)
