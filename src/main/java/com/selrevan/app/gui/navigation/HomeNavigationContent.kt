/*
 * Renders the home tab's navigation stack. HomeNavigationUi slides between Decompose stack
 * entries, and HomeNavigationContent chooses the page for each active child from its instance
 * type.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationDestination
import com.selrevan.sportsbook.choice.gui.home.HomePage
import com.selrevan.sportsbook.choice.gui.search.SearchPage
import com.selrevan.sportsbook.choice.ui.home.HomeComponent
import com.selrevan.sportsbook.choice.ui.search.SearchComponent
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.home.HomeNavigationComponent

@Composable
internal fun HomeNavigationContent(
    child: Child.Created<HomeNavigationDestination, HomeNavigationChild>
) {
    val screen = child.instance
    // A HomeComponent shows the home page and a SearchComponent the search page. With no else
    // branch, any other child type leaves the slot empty.
    when (screen) {
        is HomeComponent -> HomePage(screen)
        is SearchComponent -> SearchPage(screen)
    }
}

/**
 * Shows the active child of the stack through HomeNavigationContent.
 */
@Composable
fun HomeNavigationUi(component: HomeNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(slide())) { HomeNavigationContent(it) }
