/*
 * Contract for the menu detail screen: an observable detail view state and a single button-click
 * action.
 */
package com.selrevan.app.ui.menu.detail

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild

interface MenuDetailScreen : MenuNavigationChild {
    val viewState: Value<MenuDetailViewState>
    val actions: Actions

    interface Actions {
        fun onButtonClick()
    }
}
