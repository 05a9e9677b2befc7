/*
 * Composable wrapper that shows the given tab's ExtraFlag content when it is invoked.
 */
package cz.teldedex.sts.gui.view.tabs

import androidx.compose.runtime.Composable

private class PrimaryTabsExtraFlag(private val tab: TabDefinition) {
    @Composable
    operator fun invoke() {
        tab.ExtraFlag()
    }
}
