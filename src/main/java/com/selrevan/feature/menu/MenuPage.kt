/*
 * Draws the menu dashboard content from a view state and action handlers, wrapped in the app
 * theme.
 */
package com.selrevan.feature.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrevan.app.ui.menu.dashboard.MenuDashboardScreen
import com.selrevan.app.ui.menu.dashboard.MenuDashboardViewState
import com.selrevan.design.theme.StsTheme

@Composable
fun MenuPage(
    state: MenuDashboardViewState,
    onActions: MenuDashboardScreen.Actions,
    modifier: Modifier = Modifier,
) {
    // The theme applies to everything drawn inside this block.
    StsTheme {
        Menu.Content(state, onActions, modifier)
    }
}
