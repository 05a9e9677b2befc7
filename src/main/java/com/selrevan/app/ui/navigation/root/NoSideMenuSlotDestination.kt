/*
 * A side menu slot destination provider whose invoke always returns null.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.SideMenuSlotDestination

internal object NoSideMenuSlotDestination : () -> SideMenuSlotDestination? {
    override fun invoke(): SideMenuSlotDestination? = null
}
