@file:JvmName("RegionKt")

package com.selrevan.dto

import com.selrevan.entity.BSRegion

/**
 * The third BSRegion argument is always 0 because the DTO has no field to supply it.
 */
fun convert(dto: Region): BSRegion = BSRegion(dto.id, dto.name, 0)
