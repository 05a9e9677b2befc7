/*
 * Serializable name-and-order pair; create() turns a missing order into 0.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class OpptyBundle(
    val name: String,
    val order: Int
) {
    companion object {
        fun create(name: String, order: Int?): OpptyBundle = OpptyBundle(name = name, order = order ?: 0)
    }
}
