package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization, so property names are the wire keys and renaming them
 * changes the format.
 */
@Serializable
data class Region(
    val id: Long,
    val name: String
)
