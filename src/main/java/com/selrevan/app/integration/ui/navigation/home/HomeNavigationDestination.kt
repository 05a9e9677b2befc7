/*
 * Parcelable configurations of the home tab stack: the home page and search, neither with
 * arguments.
 */
package com.selrevan.app.integration.ui.navigation.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HomeNavigationDestination : Parcelable {

    @Parcelize
    data object Home : HomeNavigationDestination()

    @Parcelize
    data object Search : HomeNavigationDestination()
}
