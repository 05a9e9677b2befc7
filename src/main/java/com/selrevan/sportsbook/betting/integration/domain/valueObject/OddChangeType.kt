/*
 * Enumerates the two directions in which an odd can change: up or down.
 */
package com.selrevan.sportsbook.betting.integration.domain.valueObject

enum class OddChangeType {
    UP,
    DOWN
}
