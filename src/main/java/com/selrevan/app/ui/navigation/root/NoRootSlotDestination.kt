/*
 * A root slot destination provider whose invoke always returns null.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.RootSlotDestination

internal object NoRootSlotDestination : () -> RootSlotDestination? {
    override fun invoke(): RootSlotDestination? = null
}
