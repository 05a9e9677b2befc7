/*
 * Shows the sports navigation stack through Decompose's Children; unlike the menu and general
 * stacks, changes between children slide rather than fade and scale.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponent

@Composable
fun SportsNavigationUi(component: SportsNavigationComponent, modifier: Modifier = Modifier) {
    // Only slide() is given here, so transitions move children without any fade or scale, inside
    // the area that the caller's modifier sizes.
    Children(
        stack = component.stack,
        modifier = modifier,
        animation = stackAnimation(
            animator = slide()
        ),
    ) {
        // Each child is drawn by SportsNavigationContent, chosen by its component type.
        SportsNavigationContent(it)
    }
}
