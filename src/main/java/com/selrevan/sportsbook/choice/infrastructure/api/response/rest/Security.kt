/*
 * Serializable group of four required strings: expires, options, tag and token.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Security(
    val expires: String,
    val options: String,
    val tag: String,
    val token: String
)
