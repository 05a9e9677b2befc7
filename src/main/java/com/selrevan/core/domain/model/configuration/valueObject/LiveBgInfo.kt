/*
 * Wraps LiveBgItem values and sorts such lists by ascending type.id.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class LiveBgInfo(
    val items: List<LiveBgItem>,
)

private val typeComparator = compareBy<LiveBgItem> { it.type.id }

/**
 * Items with equal type ids keep their original order.
 */
fun List<LiveBgItem>.sortedByType(): List<LiveBgItem> = sortedWith(typeComparator)
