/*
 * Closed, parcelable set with a single destination, the argument-free MyBetsDashboard object.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MyBetsNavigationDestination : Parcelable {
    @Parcelize
    object MyBetsDashboard : MyBetsNavigationDestination()
}
