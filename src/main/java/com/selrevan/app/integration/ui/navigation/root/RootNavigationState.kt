/*
 * Holds the immutable view state of the root navigation: the bottom and developer navigation
 * entries, plus flags for the side menu, the bottom sheet, the header, the bottom menu and the
 * betslip.
 */
package com.selrevan.app.integration.ui.navigation.root

import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.domain.entity.DeveloperNavigationItem
import com.selrevan.core.ui.architecture.ViewState

/**
 * By default only Home gets true among the five bottom items, and the single developer item is
 * selected. Updates must produce a new instance through copy, since every property is a val.
 */
data class RootNavigationState(
    val bottomNavigationItems: List<BottomNavigationItem> = listOf(
        BottomNavigationItem.Home(true),
        BottomNavigationItem.Live(false),
        BottomNavigationItem.Sports(false),
        BottomNavigationItem.Games(false),
        BottomNavigationItem.Chat(false)
    ),
    val developerNavigationItems: List<DeveloperNavigationItem> = listOf(
        DeveloperNavigationItem.DevSettings(isSelected = true)
    ),
    val isSideMenuOpen: Boolean = false,
    val isBottomSheetOpen: Boolean = false,
    val showHeader: Boolean = true,
    val showBottomMenu: Boolean = true,
    val showBetslip: Boolean = true
) : ViewState
