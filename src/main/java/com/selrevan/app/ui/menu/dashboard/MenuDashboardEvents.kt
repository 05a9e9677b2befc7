/*
 * Defines the one-off navigation events the dashboard sends, each a stateless singleton typed
 * against MenuDashboardViewState.
 */
package com.selrevan.app.ui.menu.dashboard

import com.selrevan.core.ui.architecture.Event

sealed class MenuDashboardEvents: Event<MenuDashboardViewState>() {
    object NavigateToMenuDetailEvent: MenuDashboardEvents()
    object NavigateToStsCardEvent: MenuDashboardEvents()
    object NavigateToCouponScanEvent: MenuDashboardEvents()
}
