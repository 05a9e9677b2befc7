package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * Because until defaults to null, input without it still deserializes.
 */
@Serializable
data class RGLimitsBlockResponse(
    /** When the blocking is no longer valid */
    var until: String? = null
) {
    override fun toString(): String {
        return "until:$until"
    }
}
