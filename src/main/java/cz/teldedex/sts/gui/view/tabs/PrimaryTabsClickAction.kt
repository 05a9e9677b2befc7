/*
 * Click handler that passes its tab to onTabClick only when it was built as not disabled.
 */
package cz.teldedex.sts.gui.view.tabs

private class PrimaryTabsClickAction(

    private val disabled: Boolean,

    private val onTabClick: (TabDefinition) -> Unit,

    private val tab: TabDefinition,
) : () -> Unit {

    override fun invoke() {
        if (!disabled) {
            onTabClick(tab)
        }
    }
}
