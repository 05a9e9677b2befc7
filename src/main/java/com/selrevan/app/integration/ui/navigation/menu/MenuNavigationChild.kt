/*
 * Marker interface that puts menu children under the bottom-menu navigation contract and adds no
 * members.
 */
package com.selrevan.app.integration.ui.navigation.menu

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

interface MenuNavigationChild : BottomMenuNavigationChild
