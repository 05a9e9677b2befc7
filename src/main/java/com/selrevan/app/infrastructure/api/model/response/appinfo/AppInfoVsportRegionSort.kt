/*
 * Deserializable app-info record of region sort settings; absent JSON keys decode to null via
 * defaults.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoVsportRegionSort(
    val bundleSort: List<Int>? = null,
    val code: String? = null,
    val sideBetsCountShow: Boolean? = null,
    val sort: Int? = null,
    val sumRoundCount: Int? = null,
)
