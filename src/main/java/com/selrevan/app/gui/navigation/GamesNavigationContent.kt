/*
 * Renders the games tab's navigation stack. GamesNavigationUi slides between Decompose stack
 * entries, and GamesNavigationContent draws the active child by matching its instance type to the
 * games, bet games or virtual sport page.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationChild
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.sportsbook.choice.gui.betgames.BetGamesPage
import com.selrevan.sportsbook.choice.gui.games.GamesPage
import com.selrevan.sportsbook.choice.gui.virtual.VirtualSportPage
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesComponent
import com.selrevan.sportsbook.choice.ui.games.GamesComponent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.games.GamesNavigationComponent

@Composable
internal fun GamesNavigationContent(
    child: Child.Created<GamesNavigationDestination, GamesNavigationChild>
) {
    val screen = child.instance
    // BetGamesPage and VirtualSportPage both get false as their second argument here. A child
    // whose type is not listed falls through this when statement and draws nothing.
    when (screen) {
        is GamesComponent -> GamesPage(screen)
        is BetGamesComponent -> BetGamesPage(screen, false)
        is VirtualSportComponent -> VirtualSportPage(screen, false)
    }
}

/**
 * Shows the active child of the stack through GamesNavigationContent.
 */
@Composable
fun GamesNavigationUi(component: GamesNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(slide())) { GamesNavigationContent(it) }
