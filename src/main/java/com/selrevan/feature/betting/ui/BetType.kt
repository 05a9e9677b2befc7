/*
 * Enum with two bet kinds, FAST and STANDARD, carrying no data.
 */
package com.selrevan.feature.betting.ui

enum class BetType {
    FAST,
    STANDARD
}
