/*
 * Adapts the screen actions to a plain function type, so the bundle filter can hand back the
 * tapped bundle to be toggled.
 */
package com.selrevan.sportsbook.choice.gui.live

import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailScreen

internal class BundleToggleHandler(
    private val actions: LiveDetailScreen.Actions
) : (OpptyBundleViewItem) -> Unit {
    override fun invoke(bundle: OpptyBundleViewItem) {
        actions.toggleBundle(bundle)
    }
}
