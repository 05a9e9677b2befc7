@file:JvmName("SportKt")

package com.selrevan.dto

import com.selrevan.entity.BSSport

/**
 * BSSport takes id, name, code; swapping the two strings would still compile.
 */
fun convert(dto: Sport): BSSport = BSSport(dto.id, dto.name, dto.code)
