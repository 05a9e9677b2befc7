package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

/**
 * items has no default value, so deserialized input must contain it.
 */
@Serializable
data class LiveBgInfo(
    val items: List<LiveBgItem>,
)
