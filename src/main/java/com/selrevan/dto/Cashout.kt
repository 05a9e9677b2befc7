package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * value_gross falls back to an empty string when the payload omits it.
 */
@Serializable
data class Cashout(
    val permitted: Boolean,
    var value: String,
    var value_gross: String = ""
)
