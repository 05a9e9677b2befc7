/*
 * Serializable sort and display settings; every field has a default, so decoding fills in -1,
 * false, or empty values for absent keys.
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
data class VSportRegionSort(
    val sort: Int = -1,
    val bundleSort: List<Int> = emptyList(),
    val code: String = "",
    val sideBetsCountShow: Boolean = false,
    val sumRoundCount: Int = -1,
)
