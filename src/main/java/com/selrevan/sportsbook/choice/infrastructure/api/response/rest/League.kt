/*
 * Serializable league record with id, name and order; code becomes null when absent.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class League (
    val id: Long,
    val name: String,
    val order: Long,
    val code: String? = null
)
