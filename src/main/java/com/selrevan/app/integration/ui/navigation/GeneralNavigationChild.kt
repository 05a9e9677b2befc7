/*
 * Marker interface that declares nothing beyond what BottomMenuNavigationChild supplies.
 */
package com.selrevan.app.integration.ui.navigation

import com.selrevan.app.integration.ui.BottomMenuNavigationChild

interface GeneralNavigationChild :
    BottomMenuNavigationChild
