/*
 * Converts between the stored GeneralSettings and the domain Settings in both directions. Flags
 * and the dashboard variant are copied directly, and liveStartType is translated between its
 * stored value and a LiveStartType entry.
 */
package com.selrevan.app.infrastructure.mapping

import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.Settings

fun SettingsStore.GeneralSettings.toDomainSettings() =
    Settings(
        pinEnabled = this.pinEnabled,
        useFingerPrint = this.useFingerPrint,
        showInfoNumber = this.showInfoNumber,
        useWinningsNotification = this.useWinningsNotification,
        liveStartType = LiveStartType.fromValue(this.liveStartType ),
        dashBoardVariant = this.dashboardVariant
    )

fun Settings.toGeneralSettings() =
    SettingsStore.GeneralSettings(
        pinEnabled = this.pinEnabled,
        useFingerPrint = this.useFingerPrint,
        showInfoNumber = this.showInfoNumber,
        useWinningsNotification = this.useWinningsNotification,
        liveStartType = this.liveStartType.value,
        dashboardVariant = this.dashBoardVariant
    )
