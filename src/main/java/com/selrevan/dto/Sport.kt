/*
 * Serializable sport record that can be converted into a BSSport entity.
 */
package com.selrevan.dto

import com.selrevan.entity.BSSport
import kotlinx.serialization.Serializable

@Serializable
data class Sport(
    val code: String,
    val id: Long,
    val name: String
)

/**
 * Arguments are passed as id, name, code, not in declaration order.
 */
fun convert(dto: Sport): BSSport = BSSport(dto.id, dto.name, dto.code)
