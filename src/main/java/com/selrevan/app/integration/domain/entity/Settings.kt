/*
 * Immutable data class that groups six settings values: four Boolean flags, a LiveStartType and a
 * DashboardVariant.
 */
package com.selrevan.app.integration.domain.entity

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant

data class Settings(
    val pinEnabled: Boolean,
    val useFingerPrint: Boolean,
    val showInfoNumber: Boolean,
    val useWinningsNotification: Boolean,
    val liveStartType: LiveStartType,
    val dashBoardVariant: DashboardVariant
)
