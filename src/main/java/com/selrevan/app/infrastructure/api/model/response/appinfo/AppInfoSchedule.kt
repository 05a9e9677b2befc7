/*
 * Decoded schedule flag; isActive has no default, so its key is required.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoSchedule (
    val isActive: Int
)
