/*
 * Looks up the today_short string resource through App.getStringRes on each call, with no caching.
 */
package cz.teldedex.sts.gui.betting

import cz.teldedex.sts.App

private object OldDesignMatchTodayText : () -> String {
	override fun invoke(): String {
		val stringRes: Int = cz.teldedex.sts.R.string.today_short
		return App.getStringRes(stringRes)
	}
}
