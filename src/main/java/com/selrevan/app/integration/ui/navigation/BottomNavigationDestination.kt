/*
 * Lists the tabs a bottom navigation bar can switch to, as a sealed hierarchy, so a when over it
 * must cover every case. Most tabs carry the destination to open inside that tab, with a default
 * where the code gives one. Parcelable lets a destination go into a Bundle or saved state.
 */
package com.selrevan.app.integration.ui.navigation

import android.os.Parcelable
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import kotlinx.parcelize.Parcelize

sealed class BottomNavigationDestination : Parcelable {

    @Parcelize
    data object Home : BottomNavigationDestination()

    /**
     * Opens the live dashboard with default content unless another live destination is passed.
     */
    @Parcelize
    data class Live(
        val liveDestination: LiveNavigationDestination =
            LiveNavigationDestination.LiveDashboard(LiveDashboardContentDestination.Default)
    ) : BottomNavigationDestination()

    @Parcelize
    data class Games(
        val initDestination: GamesNavigationDestination = GamesNavigationDestination.GamesDashboard
    ) : BottomNavigationDestination()

    @Parcelize
    data class Sports(
        val initDestination: SportsNavigationDestination = SportsNavigationDestination.SportsList
    ) : BottomNavigationDestination()

    /**
     * Has no default, so callers must always name the destination.
     */
    @Parcelize
    data class General(val destination: GeneralNavigationDestination) : BottomNavigationDestination()

    @Parcelize
    data object Chat : BottomNavigationDestination()
}
