package com.selrevan.core.domain.model.configuration.valueObject

/**
 * Stable sort: items sharing a type keep their list order.
 */
private val typeComparator = compareBy<LiveBgItem> { it.type.id }

fun List<LiveBgItem>.sortedByType(): List<LiveBgItem> = sortedWith(typeComparator)
