/*
 * Serializable region record that can be converted into a BSRegion entity.
 */
package com.selrevan.dto

import com.selrevan.entity.BSRegion
import kotlinx.serialization.Serializable

@Serializable
data class Region(
    val id: Long,
    val name: String
)

/**
 * The third argument is always zero.
 */
fun convert(dto: Region): BSRegion = BSRegion(dto.id, dto.name, 0)
