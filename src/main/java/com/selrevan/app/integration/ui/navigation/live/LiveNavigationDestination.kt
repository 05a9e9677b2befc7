/*
 * Parcelable configurations of the live tab stack: the dashboard, whose content defaults to
 * Default, and the detail of one match by id.
 */
package com.selrevan.app.integration.ui.navigation.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LiveNavigationDestination : Parcelable {

    @Parcelize
    data class LiveDashboard(
        val liveDashboardContentDestination: LiveDashboardContentDestination = LiveDashboardContentDestination.Default,
    ) : LiveNavigationDestination()

    @Parcelize
    data class LiveMatchDetail(val matchId: Long) : LiveNavigationDestination()
}
