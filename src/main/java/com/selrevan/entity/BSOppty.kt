/*
 * Models a serializable opportunity tied to a match and handicap, whose state and odds list start
 * unresolved and empty.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

@Serializable
data class BSOppty(
    val id: Long,
    val name: String,
    val note: String,
    val match: BSMatch,
    val handicap: Double,
) {
    /**
     * Body properties, so equals, hashCode and copy ignore state and odds.
     */
    var state: BSOpptyState = BSOpptyState.UNRESOLVED
    val odds: MutableList<BSOdd> = ArrayList()

    fun isHandicap(): Boolean {
        // Negative handicaps also count.
        return !(handicap == 0.0)
    }

    fun getHandicapDouble(): Double {
        return handicap
    }

    companion object {
        val NIL = BSOppty(0, "", "", BSMatch.NIL, 0.0)

        fun createOppty(opptyId: Long, opptyName: String, bsMatch: BSMatch, handicap: Double): BSOppty {
            return BSOppty(opptyId, opptyName, "", bsMatch, handicap)
        }
    }
}
