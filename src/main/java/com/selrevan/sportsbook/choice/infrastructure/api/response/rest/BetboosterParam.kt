/*
 * Serializable name and value pair, both strings; the companion supplies the handicap and set
 * parameter names.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.Serializable

@Serializable
data class BetboosterParam(
    val name: String,
    val value: String,
) {
    companion object {
        const val PARAM_HANDICAP = "handicap"
        const val PARAM_SET = "set"
    }
}
