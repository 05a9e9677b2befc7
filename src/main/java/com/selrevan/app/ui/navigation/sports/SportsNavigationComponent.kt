package com.selrevan.app.ui.navigation.sports

import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen

/**
 * Bottom-menu navigation whose children are all PrematchScreen, keyed by
 * SportsNavigationDestination.
 */
interface SportsNavigationComponent : BottomMenuNavigationComponent<SportsNavigationDestination, PrematchScreen>
