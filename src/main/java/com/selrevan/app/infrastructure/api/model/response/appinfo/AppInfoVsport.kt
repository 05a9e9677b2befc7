/*
 * Holds the vsport settings of the app-info response; each field defaults to null, so an absent
 * key decodes as null.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoVsport(
    val vsportEnabled: Boolean? = null,
    val vsportMessage: String? = null,
    val vsportRegionHide: List<Int>? = null,
    val vsportTutorialNew: Boolean? = null,
    val vsportRegionSort: List<AppInfoVsportRegionSort>? = null,
)
