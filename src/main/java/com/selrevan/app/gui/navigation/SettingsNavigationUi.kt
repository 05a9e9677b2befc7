/*
 * Shows the stack of GeneralNavigationComponent through Decompose's Children, switching between
 * children with the same fade-plus-scale transition that the menu stack uses.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponent

@Composable
fun GeneralNavigationUi(component: GeneralNavigationComponent, modifier: Modifier = Modifier) {
    // The caller's modifier sizes the animated area; the stack is only read here, so navigation
    // itself happens through the component.
    Children(
        stack = component.stack,
        modifier = modifier,
        animation = stackAnimation(
            animator = fade() + scale(),
        ),
    ) {
        // Each child is drawn by SettingsNavigationContent, chosen by its component type.
        SettingsNavigationContent(it)
    }
}
