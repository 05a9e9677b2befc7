/*
 * Serializable region record that converts to a Region by dropping its code; NIL is an empty
 * placeholder with id and code 0.
 */
package com.selrevan.entity

import com.selrevan.dto.Region
import kotlinx.serialization.Serializable

@Serializable
data class BSRegion(val id: Long, val name: String, val code: Int) {
    fun convert(): Region {
        return Region(id, name)
    }

    companion object {
        val NIL = BSRegion(0, "", 0)
    }
}
