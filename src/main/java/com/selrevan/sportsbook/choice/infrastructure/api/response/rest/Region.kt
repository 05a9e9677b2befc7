/*
 * Serializable region with id, name and order; an absent code decodes as null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Region(
    val id: Long,
    val name: String,
    val order: Long,
    val code: String? = null
)
