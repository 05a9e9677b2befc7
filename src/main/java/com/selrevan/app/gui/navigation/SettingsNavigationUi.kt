package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponent

/**
 * Maps each GeneralNavigationComponent child to its screen and passes that child's own component.
 * Changes between children cross-fade and scale together.
 */
@Composable
fun GeneralNavigationUi(component: GeneralNavigationComponent, modifier: Modifier = Modifier) {
    Children(
        stack = component.stack,
        modifier = modifier,
        animation = stackAnimation(
            animator = fade() + scale(),
        ),
    ) {
        // Binding `child` smart-casts it in each branch, so child.component has the type of that
        // branch's Child subtype.
        when (val child = it.instance) {
            is GeneralNavigationComponent.Child.Settings -> {
                // Each screen gets the same modifier that was given to Children, not a fresh
                // Modifier as in the other navigation UIs.
                GeneralScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.Profile -> {
                ProfileScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.History -> {
                HistoryScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.Transaction -> {
                TransactionScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.Rules -> {
                RulesScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.Languages -> {
                LanguagesScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.Help -> {
                HelpScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }

            is GeneralNavigationComponent.Child.About -> {
                AboutScreenPlaceholder(
                    component = child.component,
                    modifier = modifier
                )
            }
        }
    }
}
