/*
 * Serializable league record with a mapper to the BSLeague entity.
 */
package com.selrevan.dto

import com.selrevan.entity.BSLeague
import kotlinx.serialization.Serializable

@Serializable
data class League(
    val id: Long,
    val name: String
)

fun convert(dto: League): BSLeague = BSLeague(dto.id, dto.name)
