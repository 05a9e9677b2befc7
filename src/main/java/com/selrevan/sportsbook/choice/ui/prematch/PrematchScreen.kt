package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

/**
 * Marker type for the prematch screen; it adds no members.
 */
interface PrematchScreen: BottomMenuNavigationChild
