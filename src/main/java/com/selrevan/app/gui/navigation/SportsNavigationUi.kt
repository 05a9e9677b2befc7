package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponent

/**
 * Changes between children slide, unlike the fade plus scale used by the menu and general stacks.
 */
@Composable
fun SportsNavigationUi(component: SportsNavigationComponent, modifier: Modifier = Modifier) {
    Children(
        stack = component.stack,
        modifier = modifier,
        animation = stackAnimation(
            animator = slide()
        ),
    ) {
        // Binding `child` smart-casts it, so each branch gets its own typed component. Both
        // screens fill the container.
        when (val child = it.instance) {
            is SportsNavigationComponent.Child.Category -> {
                CategoryScreenPlaceholder(
                    component = child.component,
                    modifier = Modifier.fillMaxSize()
                )
            }

            is SportsNavigationComponent.Child.Categories -> {
                CategoriesScreenPlaceholder(
                    component = child.component,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
