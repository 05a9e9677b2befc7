/*
 * Holds the settings for one keypad key, which is enabled unless told otherwise.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.keyboard

import com.selrevan.sportsbook.betting.KeyAction

data class KeyConfig(
    val cap: String? = null,
    val action: KeyAction? = null,
    val icon: Int? = null,
    val enabled: Boolean = true
)
