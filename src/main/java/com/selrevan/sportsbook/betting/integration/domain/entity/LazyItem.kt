/*
 * Marks items that expose a key, which may be of any type or null.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity

interface LazyItem {
    val key: Any?
}
