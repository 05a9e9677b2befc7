/*
 * Holds one serializable virtual-sport odd and maps it to the general Odd entity; the "Inna"
 * selection can be checked separately.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue
import kotlinx.serialization.Serializable

@Serializable
data class VirtualSportOfferOdd(
    val id: Long,
    val opptyId: Long,
    val value: Double,
    val selection: VirtualSportOfferOddSelection,
    val startingPositionLink: List<Long>,
){

    /**
     * Exact, case-sensitive name match, so a null selection name gives false.
     */
    fun isInna(): Boolean = selection.name == SELECTION_NAME_INNA

    /**
     * A null selection name becomes empty text, a null order becomes 0, and the state is always
     * ACTIVE.
     */
    fun toOdd(): Odd {
        return Odd(
            id = id,
            opptyId = opptyId,
            groupId = selection.id,
            name = selection.name.orEmpty(),
            nameLong = selection.name.orEmpty(),
            value = OddValue(value, null, null),
            order = selection.order?.toInt() ?: 0,
            state = Odd.OddState.ACTIVE
        )
    }
    companion object {
        const val SELECTION_NAME_INNA = "Inna"
    }
}
