package com.selrevan.app.ui.navigation.live

import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.live.LiveScreen

/**
 * Children here are LiveScreen itself, not a separate navigation child type.
 */
interface LiveNavigationComponent : BottomMenuNavigationComponent<LiveNavigationDestination, LiveScreen>
