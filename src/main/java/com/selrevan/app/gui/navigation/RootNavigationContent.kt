/*
 * Picks the UI for the active bottom-menu tab, whose child instance is a tab-level navigation
 * component. Each tab type maps to its own navigation UI function, which in turn renders that
 * tab's inner stack.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.chat.ChatNavigationComponent
import com.selrevan.app.ui.navigation.games.GamesNavigationComponent
import com.selrevan.app.ui.navigation.home.HomeNavigationComponent
import com.selrevan.app.ui.navigation.live.LiveNavigationComponent
import com.selrevan.app.ui.navigation.menu.MenuNavigationComponent
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponent
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponent

@Suppress("ComplexMethod")
@Composable
internal fun RootNavigationContent(
    navigation: Child.Created<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>
) {
    val screen = navigation.instance
    // The settings-style tab is matched as GeneralNavigationComponent and drawn by
    // GeneralNavigationUi. A component of any type not listed renders nothing.
    when (screen) {
        is HomeNavigationComponent -> HomeNavigationUi(screen)
        is LiveNavigationComponent -> LiveNavigationUi(screen)
        is SportsNavigationComponent -> SportsNavigationUi(screen)
        is GamesNavigationComponent -> GamesNavigationUi(screen)
        is ChatNavigationComponent -> ChatNavigationUi(screen)
        is MenuNavigationComponent -> MenuNavigationUi(screen)
        is GeneralNavigationComponent -> GeneralNavigationUi(screen)
    }
}
