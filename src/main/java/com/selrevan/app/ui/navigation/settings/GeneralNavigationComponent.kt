package com.selrevan.app.ui.navigation.settings

import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.app.integration.ui.navigation.GeneralNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent

/**
 * Fixes the bottom-menu navigation contract to general destinations and children, adding no
 * members.
 */
interface GeneralNavigationComponent : BottomMenuNavigationComponent<GeneralNavigationDestination, GeneralNavigationChild>
