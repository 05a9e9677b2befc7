/*
 * Handles a failure of the client-info ticker flow by logging it and asking the view model to
 * observe the ticker again.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger

import kotlin.Unit

internal class ClientInfoErrorHandler(private val viewModel: ApplicationViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.e(it) { "Ticker stopped" }
        // Restart the ticker after it failed
        viewModel.observeGlobalTickerForClientInfo()
    }
}
