/*
 * Tab callback that takes any tab and does nothing with it.
 */
package cz.teldedex.sts.gui.view.tabs

private object TabsNoOp : (TabDefinition) -> Unit {
    override fun invoke(ignore: TabDefinition) {
        // no-op
    }
}
