package com.selrevan.app.ui.menu.dashboard

import com.arkivanov.decompose.value.Value
import com.selrevan.app.domain.entity.menu.PrimaryMenu
import com.selrevan.app.domain.entity.menu.SecondaryMenu
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild
import kotlinx.coroutines.flow.Flow

/**
 * Menu dashboard screen controller
 */
interface MenuDashboardScreen : MenuNavigationChild {

    /**
     * Represents the current view state. Emits updates whenever the control's state changes
     */
    val viewState: Value<MenuDashboardViewState>

    /**
     * One-off events for the host component to handle, such as navigation.
     */
    val events: Flow<MenuDashboardEvents>

    /**
     * User actions performed on the screen
     */
    val actions: Actions

    /**
     * Actions allows the ui to propagate user inputs back to the control.
     * @see [MenuDashboardComponentImpl]
     */
    interface Actions {
        // navigate to event
        fun onButtonClick() {}

        /**
         * The defaults do nothing, so an implementation overrides only the actions it handles.
         */
        fun onPrimaryMenuClick(item: PrimaryMenu) {}

        fun onSecondaryMenuClick(item: SecondaryMenu) {}

        //Online Help
        fun openOnlineHelp() {}
    }

}
