/*
 * Turns dashboard user actions into navigation events through sendEvent. The view state starts as
 * MenuDashboardViewState.MOCK, and no method here changes it.
 */
package com.selrevan.app.ui.menu.dashboard

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.domain.entity.menu.PrimaryMenu
import com.selrevan.app.domain.entity.menu.SecondaryMenu
import com.selrevan.app.domain.entity.menu.SecondaryMenuType
import com.selrevan.app.ui.menu.dashboard.MenuDashboardEvents.NavigateToCouponScanEvent
import com.selrevan.app.ui.menu.dashboard.MenuDashboardEvents.NavigateToMenuDetailEvent
import com.selrevan.app.ui.menu.dashboard.MenuDashboardEvents.NavigateToStsCardEvent
import com.selrevan.core.ui.architecture.SharedViewModel

class MenuDashboardViewModel : SharedViewModel<MenuDashboardViewState, MenuDashboardEvents>(), MenuDashboardScreen.Actions {

    override val viewState = MutableValue(MenuDashboardViewState.MOCK)

    /**
     * Sends the same event as a primary menu click.
     */
    override fun onButtonClick() {
        sendEvent(NavigateToMenuDetailEvent)
    }

    /**
     * The clicked item is ignored, so every primary item leads to the same detail event.
     */
    override fun onPrimaryMenuClick(item: PrimaryMenu) {
        sendEvent(NavigateToMenuDetailEvent)
    }

    override fun onSecondaryMenuClick(item: SecondaryMenu) {
        // A secondary item of any type other than StsCard or CouponScan sends no event.
        when (item.type) {
            SecondaryMenuType.StsCard -> sendEvent(NavigateToStsCardEvent)
            SecondaryMenuType.CouponScan -> sendEvent(NavigateToCouponScanEvent)
            else -> {}
        }
    }

    /**
     * Online help sends no event, so nothing reacts to it.
     */
    override fun openOnlineHelp() {}

}
