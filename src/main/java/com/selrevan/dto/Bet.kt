package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Without a default, decoding requires combination; JSON keys match the property names as written.
 */
@Serializable
data class Bet(
	val bet_value: String?,
	val combination: Int
) {
	companion object
}
