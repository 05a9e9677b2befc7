package com.selrevan.app.ui.navigation.home

import com.selrevan.app.integration.ui.navigation.home.HomeNavigationChild
import com.selrevan.app.integration.ui.navigation.home.HomeNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

/**
 * Binds the shared bottom-menu contract to Home destination and child types.
 */
interface HomeNavigationComponent : BottomMenuNavigationComponent<HomeNavigationDestination, HomeNavigationChild>
