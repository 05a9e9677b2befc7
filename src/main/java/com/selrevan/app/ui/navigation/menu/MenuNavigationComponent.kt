package com.selrevan.app.ui.navigation.menu

import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import com.selrevan.app.integration.ui.navigation.menu.MenuNavigationChild
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

/**
 * Bottom-menu navigation fixed to menu destinations and children; adds no members.
 */
interface MenuNavigationComponent : BottomMenuNavigationComponent<MenuNavigationDestination, MenuNavigationChild>
