/*
 * Defines a singleton no-op function object with an empty body.
 */
package cz.teldedex.sts.gui.betting

internal object OldDesignMatchHeaderPreviewOnStatisticsClick : () -> Unit {
	override fun invoke() {}
}
