/*
 * Serializable filter item; because oddNames defaults to null, decoded input may leave it out.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class OpptyLiveFilterItem(
    val name: String,
    val order: Int,
    val opptyTypes: List<Long>,
    val oddNames: List<String>? = null
)
