package com.selrevan.app.ui.navigation.games

import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

/**
 * Adds no members; it only binds the bottom-menu component's type parameters to games destinations
 * and children.
 */
interface GamesNavigationComponent :
    BottomMenuNavigationComponent<GamesNavigationDestination, GamesNavigationChild>
