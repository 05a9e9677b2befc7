/*
 * Pairs a string id with a nested Security value, which must also be serializable.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class Stream(val id: String, val security: Security)
