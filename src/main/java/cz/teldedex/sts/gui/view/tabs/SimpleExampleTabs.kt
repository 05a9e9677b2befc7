/*
 * Two fixed TabDefinition entries whose labels are literal strings, not resources.
 */
package cz.teldedex.sts.gui.view.tabs

internal enum class SimpleExampleTabs : TabDefinition {
    Tab1 {
        override val text: String get() = "Tab 1"
    },
    Tab2 {
        override val text: String get() = "Tab 2"
    },
}
