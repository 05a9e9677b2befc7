/*
 * Parcelable menu destinations: an argument-free dashboard object and a detail destination
 * carrying one string argument.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MenuNavigationDestination : Parcelable {
    @Parcelize
    object MenuDashboard : MenuNavigationDestination()

    @Parcelize
    data class MenuDetail(
        val argument: String,
    ) : MenuNavigationDestination()
}
