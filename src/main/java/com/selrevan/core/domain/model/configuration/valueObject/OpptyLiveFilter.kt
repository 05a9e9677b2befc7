/*
 * Serializable value that groups a list of filter items under one sport code.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class OpptyLiveFilter(
    val sportCode: String,
    val items: List<OpptyLiveFilterItem>
)
