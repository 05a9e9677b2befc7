/*
 * Renders the live tab's navigation stack, whose children are typed as LiveScreen.
 * LiveNavigationUi slides between Decompose stack entries, and LiveNavigationContent turns the
 * active child into a page by its runtime type.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.sportsbook.choice.gui.live.LiveOfferDetailPage
import com.selrevan.sportsbook.choice.gui.live.dashboard.LiveOfferDashboardPage
import com.selrevan.sportsbook.choice.ui.live.LiveScreen
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardComponent
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailComponent
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.live.LiveNavigationComponent

@Composable
internal fun LiveNavigationContent(
    child: Child.Created<LiveNavigationDestination, LiveScreen>
) {
    val screen = child.instance
    // The dashboard component goes to the live offer dashboard page and the detail component to
    // the live offer detail page. Any other LiveScreen implementation is not matched here and
    // draws nothing.
    when (screen) {
        is LiveDashboardComponent -> {
            LiveOfferDashboardPage(screen)
        }
        is LiveDetailComponent -> {
            LiveOfferDetailPage(screen)
        }
    }
}

/**
 * Shows the active child of the stack through LiveNavigationContent.
 */
@Composable
fun LiveNavigationUi(component: LiveNavigationComponent, modifier: Modifier = Modifier) =
    Children(stack = component.stack, modifier = modifier, animation = stackAnimation(slide())) { LiveNavigationContent(it) }
