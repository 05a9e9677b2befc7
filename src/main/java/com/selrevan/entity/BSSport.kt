package com.selrevan.entity

import com.selrevan.dto.Sport
import kotlinx.serialization.Serializable

@Serializable data class BSSport(
    val id: Long,
    val name: String,
    val code: String
) {
    /**
     * Passes id on as sportId; code and name keep their names.
     */
    fun convert() = Sport(code = code, name = name, sportId = id)
    companion object {
        val NIL = BSSport(id = 0, name = "", code = "")
    }
}
