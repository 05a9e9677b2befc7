package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger

/**
 * Error path of the global ticker: logs the failure, then resubscribes.
 */
internal class TickerErrorHandler(
    private val viewModel: AnticorruptionApplicationViewModel,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.e(p1) { "Ticker stopped" }
        // restart the ticker after it failed
        viewModel.observeGlobalTicker()
    }
}
