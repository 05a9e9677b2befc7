/*
 * Serializable wrapper holding a single numeric now value, decoded as a Double.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class NowResponse(val now: Double)
