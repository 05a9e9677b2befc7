/*
 * Serializable response model that wraps the h5live list of H5live entries.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Playout(
    val h5live: List<H5live>
)
