/*
 * Sealed, parcelable set of four games destinations, each a stateless @Parcelize object.
 */
package com.selrevan.app.integration.ui.navigation.games

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The destinations carry no fields, so Parcelize restores each one as its single object instance
 * and identity checks keep working.
 */
sealed class GamesNavigationDestination : Parcelable {

    @Parcelize
    object BetGames : GamesNavigationDestination()

    @Parcelize
    object Twain : GamesNavigationDestination()

    @Parcelize
    object GamesDashboard : GamesNavigationDestination()

    @Parcelize
    object VirtualSports : GamesNavigationDestination()
}
