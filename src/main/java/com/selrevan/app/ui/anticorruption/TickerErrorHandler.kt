/*
 * Logs a ticker failure with a fixed message and the throwable, then asks the view model to
 * observe the global ticker again.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger

internal class TickerErrorHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error) { "Ticker stopped" }
        // restart the ticker after it failed
        viewModel.observeGlobalTicker()
    }
}
