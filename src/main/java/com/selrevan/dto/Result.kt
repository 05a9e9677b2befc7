/*
 * Serializable state string paired with a value that may be null.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val state: String,
    val value: String?
)
