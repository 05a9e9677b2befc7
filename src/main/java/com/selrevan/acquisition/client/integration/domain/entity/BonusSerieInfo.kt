/*
 * A serializable record of a day number and a passed flag, with checks for not started and
 * completed.
 */
package com.selrevan.acquisition.client.integration.domain.entity

import kotlinx.serialization.Serializable

@Serializable
public data class BonusSerieInfo(
    val day: Int = 0,
    val passed: Boolean = false,
) {
    public fun isUnlauched(): Boolean {
        return day == 0
    }

    public fun isFinished(): Boolean {
        // Day 7 without passed still counts as unfinished.
        return day == 7 && passed
    }
}
