/*
 * Marker interface adding no members to BottomMenuNavigationChild; it only groups games-section
 * children.
 */
package com.selrevan.app.integration.ui.navigation.games

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

interface GamesNavigationChild : BottomMenuNavigationChild
