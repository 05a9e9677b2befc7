package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Property order (code, id, name) differs from BSSport's constructor order, so map fields by name.
 */
@Serializable
data class Sport(
    val code: String,
    val id: Long,
    val name: String
)
