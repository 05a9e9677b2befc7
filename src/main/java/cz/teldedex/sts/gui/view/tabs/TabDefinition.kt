/*
 * Contract for a tab: a label plus optional ExtraFlag content, which is empty by default.
 */
package cz.teldedex.sts.gui.view.tabs

import androidx.compose.runtime.Composable

interface TabDefinition {
    @Composable
    fun ExtraFlag() {
    }

    val text: String
}
