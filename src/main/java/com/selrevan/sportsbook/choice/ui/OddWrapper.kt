package com.selrevan.sportsbook.choice.ui

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

sealed class OddWrapper {
    data class Actual(val odd: Odd) : OddWrapper()
    /**
     * Placeholder that pads a short last row to the full column count.
     */
    data object Dummy : OddWrapper()
}
