/*
 * Holds a single string value named dummy, with data class equality.
 */
package com.selrevan.sportsbook.choice.ui.prematch

data class PrematchDummy(
    val dummy: String
)
