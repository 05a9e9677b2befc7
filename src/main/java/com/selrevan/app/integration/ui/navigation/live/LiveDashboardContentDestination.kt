/*
 * Lists what the live dashboard can show under its menu as parcelable configurations. Fixed
 * sections are objects, and sport sections carry a sport code.
 */
package com.selrevan.app.integration.ui.navigation.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The content shown under the live dashboard menu; Default lets the dashboard pick it.
 */
sealed class LiveDashboardContentDestination : Parcelable {

    @Parcelize
    data object Default : LiveDashboardContentDestination()

    @Parcelize
    data object StsTv : LiveDashboardContentDestination()

    @Parcelize
    data object Calendar : LiveDashboardContentDestination()

    @Parcelize
    data object Pinned : LiveDashboardContentDestination()

    @Parcelize
    data object Popular : LiveDashboardContentDestination()

    /**
     * ESport and Sport hold the same field but are different types, so equal codes in the two
     * types are never equal.
     */
    @Parcelize
    data class ESport(val sportCode: String) : LiveDashboardContentDestination()

    @Parcelize
    data class Sport(val sportCode: String) : LiveDashboardContentDestination()
}
