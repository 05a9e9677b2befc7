/*
 * Serializable league holding an id and a name, with a shared NIL instance and conversion to the
 * League DTO.
 */
package com.selrevan.entity

import com.selrevan.dto.League
import kotlinx.serialization.Serializable

@Serializable
class BSLeague (
    val id: Long,
    val name: String,
) {
    companion object {
        val NIL = BSLeague(
            id = 0,
            name = ""
        )
    }

    /**
     * Builds a new League from this id and name.
     */
    fun convert(): League = League(
        id = id,
        name = name,
    )
}
