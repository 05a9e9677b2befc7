/*
 * Serializable filter that pairs a name with a list of integer ids.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class FinOperationFilter (
    val name: String,
    val ids: List<Int>
)
