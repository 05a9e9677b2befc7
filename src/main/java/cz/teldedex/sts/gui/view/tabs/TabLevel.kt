/*
 * Tab strip level passed to Tabs; PrematchTabsWrapper uses Primary.
 */
package cz.teldedex.sts.gui.view.tabs

enum class TabLevel {
    Primary,
    Secondary,
}
