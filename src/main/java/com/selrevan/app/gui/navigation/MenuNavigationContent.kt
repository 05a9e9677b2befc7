/*
 * Draws the active child of the menu navigation stack by its runtime type. The dashboard and
 * detail screens have their view state read as Compose state, so their pages recompose whenever
 * that state changes.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.gui.stscard.CouponScanPage
import com.selrevan.acquisition.client.gui.stscard.StsCardPage
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanScreen
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardScreen
import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild
import com.selrevan.app.ui.menu.dashboard.MenuDashboardScreen
import com.selrevan.app.ui.menu.detail.MenuDetailScreen
import com.selrevan.feature.menu.MenuPage

@Composable
internal fun MenuNavigationContent(
    child: Child.Created<MenuNavigationDestination, MenuNavigationChild>
) {
    val screen = child.instance
    when (screen) {
        is MenuDashboardScreen -> {
            // subscribeAsState turns the screen's Decompose Value into Compose State, so reading
            // state.value makes MenuPage redraw whenever the dashboard view state changes.
            val state = screen.viewState.subscribeAsState()
            MenuPage(
                state = state.value,
                onActions = screen.actions
            )
        }

        is MenuDetailScreen -> ScreenPlaceholder(
            text = screen.viewState.subscribeAsState().value.text,
            onButtonClick = screen.actions::onButtonClick
        )

        is StsCardScreen -> StsCardPage(screen)
        is CouponScanScreen -> CouponScanPage(screen)
    }
}
