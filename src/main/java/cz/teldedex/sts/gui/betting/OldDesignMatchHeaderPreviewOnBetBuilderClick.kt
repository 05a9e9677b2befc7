package cz.teldedex.sts.gui.betting

internal object OldDesignMatchHeaderPreviewLambda1 : () -> Unit {
	/**
	 * No-op callback: invoking it does nothing and returns Unit.
	 */
	override fun invoke() {}
}
