/*
 * Serializable record pairing a match and its odd ids with a group, a name, an expected value and
 * an optional error id.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

@Serializable
class BSCustomBetDefinition(
    val match: BSMatch,
    val oddIds: List<Long>,
    val group: String,
    val name: String,
    val expectedValue: Double,
    val errorIdOverride: Long? = null,
)
