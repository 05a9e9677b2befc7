/*
 * Serializable sport record that convert maps field by field onto the Sport DTO.
 */
package com.selrevan.entity

import com.selrevan.dto.Sport
import kotlinx.serialization.Serializable

@Serializable data class BSSport(
    val id: Long,
    val name: String,
    val code: String
) {
    /**
     * id, code and name keep their names.
     */
    fun convert() = Sport(code = code, name = name, id = id)
    companion object {
        // Shared default instance, with an id of zero.
        val NIL = BSSport(id = 0, name = "", code = "")
    }
}
