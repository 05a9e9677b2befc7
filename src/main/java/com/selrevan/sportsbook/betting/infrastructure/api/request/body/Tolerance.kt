/*
 * Serializable request-body flags, down and up; each is null when absent.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import kotlinx.serialization.Serializable

@Serializable
data class Tolerance(
    val down: Boolean? = null,
    val up: Boolean? = null
)
