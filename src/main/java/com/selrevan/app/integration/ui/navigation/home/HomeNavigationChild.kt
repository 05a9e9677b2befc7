package com.selrevan.app.integration.ui.navigation.home

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

/**
 * Marker for home-tab children; declares nothing beyond BottomMenuNavigationChild.
 */
interface HomeNavigationChild : BottomMenuNavigationChild
